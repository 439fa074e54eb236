package hk.fennono.tigercoach.mvp.mode.entity;

/**
 * One hour row of the day schedule.
 */
public class CourseDayEntity {
    private int hour;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }
}
