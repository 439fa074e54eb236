/*
 * Holds one record of a user id, a gift code, a creation int, a score, a description string and a
 * Used int, with a getter and setter for each field and no logic.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachConsumerEntity {

    private String Id;
    private String UserId;
    private String GiftCode;
    private int CreateOn;
    private int Score;
    /**
     * This is the only field here that starts with a lowercase letter. Under Gson's default
     * naming, its JSON key must match that exact case to be read.
     */
    private String integralDescribed;
    private int Used;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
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

    public String getGiftCode() {
        return GiftCode;
    }

    public void setGiftCode(String GiftCode) {
        this.GiftCode = GiftCode;
    }

    public int getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(int CreateOn) {
        this.CreateOn = CreateOn;
    }

    public int getUsed() {
        return Used;
    }

    public void setUsed(int Used) {
        this.Used = Used;
    }
}
