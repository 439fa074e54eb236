/*
 * Holds one record of a user id, a gift code, a creation int, a score and a used int, each with a
 * plain getter and setter and no logic.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachPointConsumeEntity {

    private String Id;
    private String UserId;
    private String GiftCode;
    private int CreateOn;
    /**
     * Score accepts any int, including negative values.
     */
    private int Score;
    /**
     * Used is an int, not a boolean, and an unset value reads as zero.
     */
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
