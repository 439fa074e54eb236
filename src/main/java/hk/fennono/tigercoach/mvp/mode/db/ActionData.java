/*
 * LitePal-persisted record pairing a unique coachKey with an actionValue string.
 */
package hk.fennono.tigercoach.mvp.mode.db;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class ActionData extends LitePalSupport {

    /**
     * LitePal puts a unique constraint on this column, so saving a second row with the same key
     * fails.
     */
    @Column(unique = true, defaultValue = "unknown")
    private String coachKey;
    private String actionValue;

    public ActionData(String coachKey, String coachValue) {
        this.coachKey = coachKey;
        this.actionValue = coachValue;
    }

    public String getCoachKey() {
        return coachKey;
    }

    public void setCoachKey(String coachKey) {
        this.coachKey = coachKey;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String coachValue) {
        // null is stored as an empty string here, while the constructor keeps what it is given.
        this.actionValue = coachValue == null ? "" : coachValue;
    }
}
