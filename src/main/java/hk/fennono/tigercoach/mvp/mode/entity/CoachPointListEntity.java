/*
 * Holds one points record with the same seven fields as CoachPointEntity, each with a plain getter
 * and setter and no logic. The two classes share no type, so a value of one cannot be used where
 * the other is expected without copying field by field.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachPointListEntity {

    private String Id;
    private String IntegralRuleId;
    private String integralDescribed;
    /**
     * Score is an int with no sign or range check, and an unset value reads as zero.
     */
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
