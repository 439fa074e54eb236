/*
 * Holds two maxima and two sums alongside a list of per-month entries of the nested MonthBean
 * type. Nothing here computes the totals, so they are whatever was set and are not checked against
 * the list. Each MonthBean carries a month value, a total count, a completed count, a comparison
 * figure and an Infinite flag.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import java.util.List;

public class ChartEntity {

    private int CompletedMax;
    private int CompletedSum;
    private int AllMax;
    private int AllSum;
    /**
     * Month stays null until set, so callers that iterate getMonth() need to check for null first.
     */
    private List<MonthBean> Month;

    public int getCompletedMax() {
        return CompletedMax;
    }

    public void setCompletedMax(int CompletedMax) {
        this.CompletedMax = CompletedMax;
    }

    public int getCompletedSum() {
        return CompletedSum;
    }

    public void setCompletedSum(int CompletedSum) {
        this.CompletedSum = CompletedSum;
    }

    public int getAllMax() {
        return AllMax;
    }

    public void setAllMax(int AllMax) {
        this.AllMax = AllMax;
    }

    public int getAllSum() {
        return AllSum;
    }

    public void setAllSum(int AllSum) {
        this.AllSum = AllSum;
    }

    public List<MonthBean> getMonth() {
        return Month;
    }

    public void setMonth(List<MonthBean> Month) {
        this.Month = Month;
    }

    public static class MonthBean {

        /**
         * Month is a long while every count in this class is an int, so it can hold values beyond
         * the int range.
         */
        private long Month;
        private int MonthSumCount;
        private int MonthCompletedCount;
        /**
         * MonthCompare and the Infinite flag are set independently here; neither is derived from
         * the other.
         */
        private double MonthCompare;
        private boolean Infinite;

        public int getMonthSumCount() {
            return MonthSumCount;
        }

        public void setMonthSumCount(int monthSumCount) {
            MonthSumCount = monthSumCount;
        }

        public int getMonthCompletedCount() {
            return MonthCompletedCount;
        }

        public void setMonthCompletedCount(int monthCompletedCount) {
            MonthCompletedCount = monthCompletedCount;
        }

        public double getMonthCompare() {
            return MonthCompare;
        }

        public void setMonthCompare(double monthCompare) {
            MonthCompare = monthCompare;
        }

        public boolean isInfinite() {
            return Infinite;
        }

        public void setInfinite(boolean infinite) {
            Infinite = infinite;
        }

        public long getMonth() {
            return Month;
        }

        public void setMonth(long Month) {
            this.Month = Month;
        }
    }
}
