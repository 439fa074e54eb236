/*
 * Holds one user's point figures as plain mutable ints: a sum, a used count, an expired count and
 * a remaining count. It also holds a creation stamp and a user id, each read and written through a
 * matching getter and setter with no checks.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachPointNumEntity {
    private String UserId;
    private int IntegralSum;
    private int IntegralUsed;
    private int IntegralExpire;
    private int IntegralRemain;
    /**
     * CreateOn is a long, unlike the int counters. IntegralRemain is stored as given and never
     * computed from the sum, used and expired values, so callers should not assume the numbers add
     * up.
     */
    private long CreateOn;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getIntegralSum() {
        return IntegralSum;
    }

    public void setIntegralSum(int integralSum) {
        IntegralSum = integralSum;
    }

    public int getIntegralUsed() {
        return IntegralUsed;
    }

    public void setIntegralUsed(int integralUsed) {
        IntegralUsed = integralUsed;
    }

    public int getIntegralExpire() {
        return IntegralExpire;
    }

    public void setIntegralExpire(int integralExpire) {
        IntegralExpire = integralExpire;
    }

    public int getIntegralRemain() {
        return IntegralRemain;
    }

    public void setIntegralRemain(int integralRemain) {
        IntegralRemain = integralRemain;
    }

    public long getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(long createOn) {
        CreateOn = createOn;
    }
}
