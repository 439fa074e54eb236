/*
 * Groups the courses of one week with that week's start timestamp and an optional week offset, so
 * a week's data can be passed around as a single unit.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import java.util.List;

public class WeekCourseEntity {

    //用于定位的距离本周周数
    private int scrollWeeks;
    private long weekStartDate;

    private List<CourseEntity> mWeekDatas;

    /**
     * Leaves scrollWeeks at its default of 0 until setScrollWeeks is called.
     */
    public WeekCourseEntity(long weekStartDate, List<CourseEntity> mWeekDatas) {
        this.weekStartDate = weekStartDate;
        this.mWeekDatas = mWeekDatas;
    }

    public WeekCourseEntity(int scrollWeeks, long weekStartDate, List<CourseEntity> mWeekDatas) {
        this.scrollWeeks = scrollWeeks;
        this.weekStartDate = weekStartDate;
        this.mWeekDatas = mWeekDatas;
    }


    public int getScrollWeeks() {
        return scrollWeeks;
    }

    public void setScrollWeeks(int scrollWeeks) {
        this.scrollWeeks = scrollWeeks;
    }


    public long getWeekStartDate() {
        return weekStartDate;
    }

    public void setWeekStartDate(long weekStartDate) {
        this.weekStartDate = weekStartDate;
    }

    /**
     * Hands back the list passed in, not a copy, so edits made through it change this week's data.
     */
    public List<CourseEntity> getmWeekDatas() {
        return mWeekDatas;
    }

    public void setmWeekDatas(List<CourseEntity> mWeekDatas) {
        this.mWeekDatas = mWeekDatas;
    }
}
