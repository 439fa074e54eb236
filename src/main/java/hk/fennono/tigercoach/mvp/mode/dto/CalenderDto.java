/*
 * Pairs a timestamp with a day number for one calendar cell; toString prints both.
 */
package hk.fennono.tigercoach.mvp.mode.dto;

import androidx.annotation.NonNull;

/**
 * 日历日期Bean
 */
public class CalenderDto {
    /**
     * 当前日期
     */
    private long mDayStartTimestemp;
    /**
     * 当前号数
     */
    private int day;

    public CalenderDto(long day_first, int day) {
        mDayStartTimestemp = day_first;
        this.day = day;
    }

    public long getmDayStartTimestemp() {
        return mDayStartTimestemp;
    }

    public void setmDayStartTimestemp(long mDayStartTimestemp) {
        this.mDayStartTimestemp = mDayStartTimestemp;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @NonNull
    @Override
    public String toString() {
        // For day 5 and timestamp 123456 this gives "号数：5 ---- 时间戳：123456".
        return "号数：" + day + " ---- 时间戳：" + mDayStartTimestemp;
    }
}
