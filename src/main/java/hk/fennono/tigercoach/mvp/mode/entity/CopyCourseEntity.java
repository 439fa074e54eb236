/*
 * Holds, for one month number, an occupied count and a list of occupied dates as Long values, all
 * behind plain accessors.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import java.util.List;

/**
 * @Function: 记录日历某月的情况 用于复制课程
 */
public class CopyCourseEntity {
    private int Month;
    private int OccupyCount;
    /**
     * OccupyCount and OccupyDate are set separately, so the count need not match the list size,
     * and the list may be null.
     */
    private List<Long> OccupyDate;

    public int getMonth() {
        return Month;
    }

    public void setMonth(int Month) {
        this.Month = Month;
    }

    public int getOccupyCount() {
        return OccupyCount;
    }

    public void setOccupyCount(int OccupyCount) {
        this.OccupyCount = OccupyCount;
    }

    public List<Long> getOccupyDate() {
        return OccupyDate;
    }

    public void setOccupyDate(List<Long> OccupyDate) {
        this.OccupyDate = OccupyDate;
    }
}
