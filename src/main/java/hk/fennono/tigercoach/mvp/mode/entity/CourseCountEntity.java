/*
 * Holds a month's course totals (a sum, a completed count and a compare value) plus an Infinite
 * flag, as plain fields with accessors.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CourseCountEntity {
    private int MonthSumCount;
    private int MonthCompletedCount;
    private int MonthCompare;
    /**
     * Infinite is read through isInfinite, and the getters for the counts ignore it, so callers
     * decide how the flag affects them.
     */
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

    public int getMonthCompare() {
        return MonthCompare;
    }

    public void setMonthCompare(int monthCompare) {
        MonthCompare = monthCompare;
    }

    public boolean isInfinite() {
        return Infinite;
    }

    public void setInfinite(boolean infinite) {
        Infinite = infinite;
    }
}
