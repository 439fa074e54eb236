/*
 * Groups a month's timestamp with a list of chosen days and a list of Long values, so one month's
 * selection travels as a single object.
 */
package hk.fennono.tigercoach.mvp.mode.dto;

import java.util.List;

public class CalenderSaveDto {
    /**
     * 当前月份日历的时间戳
     */
    private long mMonthTimestemp;
    /**
     * 当前月已选择时间戳数据
     */
    private List<CalenderDto> mSelectDates;
    /**
     * Set only through the constructor or setter and returned as the same list.
     */
    private List<Long> courseEntity;

    /**
     * Stores mShowTimestemp as the month timestamp and keeps both lists by reference, so later
     * changes to the caller's lists show up here.
     */
    public CalenderSaveDto(long mShowTimestemp, List<CalenderDto> mSelectDates, List<Long> courseEntity) {
        mMonthTimestemp = mShowTimestemp;
        this.mSelectDates = mSelectDates;
        this.courseEntity = courseEntity;
    }

    public long getmMonthTimestemp() {
        return mMonthTimestemp;
    }

    public void setmMonthTimestemp(long mMonthTimestemp) {
        this.mMonthTimestemp = mMonthTimestemp;
    }

    public List<CalenderDto> getmSelectDates() {
        return mSelectDates;
    }

    public void setmSelectDates(List<CalenderDto> mSelectDates) {
        this.mSelectDates = mSelectDates;
    }

    public List<Long> getCourseEntity() {
        return courseEntity;
    }

    public void setCourseEntity(List<Long> courseEntity) {
        this.courseEntity = courseEntity;
    }

}
