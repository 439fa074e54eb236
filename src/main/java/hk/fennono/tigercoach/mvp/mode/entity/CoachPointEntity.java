/*
 * Holds one points record with a rule id, a description, a score, an event id, a user id and a
 * creation int, each with a plain getter and setter and no logic. Its fields match
 * CoachPointListEntity exactly.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachPointEntity {

    private String Id;
    private String IntegralRuleId;
    /**
     * This is the only field here that starts with a lowercase letter. Under Gson's default
     * naming, its JSON key must match that case.
     */
    private String integralDescribed;
    private int Score;
    private String EventId;
    private String UserId;
    private int CreateOn;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getIntegralRuleId() {
        return IntegralRuleId;
    }

    public void setIntegralRuleId(String IntegralRuleId) {
        this.IntegralRuleId = IntegralRuleId;
    }

    public String getIntegralDescribed() {
        return integralDescribed;
    }

    public void setIntegralDescribed(String integralDescribed) {
        this.integralDescribed = integralDescribed;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int Score) {
        this.Score = Score;
    }

    public String getEventId() {
        return EventId;
    }

    public void setEventId(String EventId) {
        this.EventId = EventId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public int getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(int CreateOn) {
        this.CreateOn = CreateOn;
    }
}
