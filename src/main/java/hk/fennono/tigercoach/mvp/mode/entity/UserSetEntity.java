/*
 * Plain mutable holder for a coach's settings record: a coach id, a week-plan habit string and
 * three int values, read and written only through getters and setters, with no checks and no
 * parceling.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class UserSetEntity {

    private String CoachId;
    private String WeekPlanHabit;
    /**
     * Int fields start at 0 and String fields at null until a setter fills them, so a caller
     * cannot tell an unset value from a stored zero.
     */
    private int AppointmentLongestTime;
    private int MinPlanTime;
    private int CreateOn;

    public String getCoachId() {
        return CoachId;
    }

    public void setCoachId(String CoachId) {
        this.CoachId = CoachId;
    }

    public String getWeekPlanHabit() {
        return WeekPlanHabit;
    }

    public void setWeekPlanHabit(String WeekPlanHabit) {
        this.WeekPlanHabit = WeekPlanHabit;
    }

    public int getAppointmentLongestTime() {
        return AppointmentLongestTime;
    }

    public void setAppointmentLongestTime(int AppointmentLongestTime) {
        this.AppointmentLongestTime = AppointmentLongestTime;
    }

    public int getMinPlanTime() {
        return MinPlanTime;
    }

    public void setMinPlanTime(int MinPlanTime) {
        this.MinPlanTime = MinPlanTime;
    }

    public int getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(int CreateOn) {
        this.CreateOn = CreateOn;
    }
}
