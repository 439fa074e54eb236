/*
 * LitePal-persisted key–value record holding a unique coachKey and its coachValue string, with
 * plain accessors and no null handling.
 */
package hk.fennono.tigercoach.mvp.mode.db;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class ContactData extends LitePalSupport {

    /**
     * The unique constraint makes saving a second row with an existing key fail instead of adding
     * a duplicate.
     */
    @Column(unique = true, defaultValue = "unknown")
    private String coachKey;
    private String coachValue;

    public ContactData(String coachKey, String coachValue) {
        this.coachKey = coachKey;
        this.coachValue = coachValue;
    }

    public String getCoachKey() {
        return coachKey;
    }

    public void setCoachKey(String coachKey) {
        this.coachKey = coachKey;
    }

    public String getCoachValue() {
        return coachValue;
    }

    public void setCoachValue(String coachValue) {
        this.coachValue = coachValue;
    }
}
