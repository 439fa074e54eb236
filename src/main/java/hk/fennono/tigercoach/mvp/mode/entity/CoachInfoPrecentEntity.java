/*
 * Wraps one Percent value kept as a String, so callers must parse it before doing arithmetic.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachInfoPrecentEntity {

    private String Percent;

    public String getPercent() {
        return Percent;
    }

    public void setPercent(String Percent) {
        this.Percent = Percent;
    }
}
