/*
 * Holds a coach id and a token string from login; getters and setters pass them through unchanged.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class LoginEntity {
    private String CoachId;
    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getCoachId() {
        return CoachId;
    }

    public void setCoachId(String coachId) {
        CoachId = coachId;
    }
}
