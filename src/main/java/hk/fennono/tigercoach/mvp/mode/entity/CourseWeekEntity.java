/*
 * Groups CourseEntity lists into five week buckets, named LastWeek, CurrentWeek, NextWeek,
 * LastOneWeek and NextOneWeek, behind plain getters and setters. Each setter keeps the list
 * reference it is given and each getter returns that same reference, so a caller that changes a
 * returned list changes this object's contents. Any bucket that was never set reads as null rather
 * than as an empty list.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import java.util.List;

public class CourseWeekEntity {
    private List<CourseEntity> LastWeek;
    private List<CourseEntity> CurrentWeek;
    private List<CourseEntity> NextWeek;
    private List<CourseEntity> LastOneWeek;
    private List<CourseEntity> NextOneWeek;

    public List<CourseEntity> getLastWeek() {
        return LastWeek;
    }

    public void setLastWeek(List<CourseEntity> lastWeek) {
        LastWeek = lastWeek;
    }

    public List<CourseEntity> getCurrentWeek() {
        return CurrentWeek;
    }

    public void setCurrentWeek(List<CourseEntity> currentWeek) {
        CurrentWeek = currentWeek;
    }

    public List<CourseEntity> getNextWeek() {
        return NextWeek;
    }

    public void setNextWeek(List<CourseEntity> nextWeek) {
        NextWeek = nextWeek;
    }

    public List<CourseEntity> getLastOneWeek() {
        return LastOneWeek;
    }

    public void setLastOneWeek(List<CourseEntity> lastOneWeek) {
        LastOneWeek = lastOneWeek;
    }

    public List<CourseEntity> getNextOneWeek() {
        return NextOneWeek;
    }

    public void setNextOneWeek(List<CourseEntity> nextOneWeek) {
        NextOneWeek = nextOneWeek;
    }
}
