/*
 * Holds one record of an id, a coach id, an appearance string, a creation stamp, a status, an
 * auditor and an audition value. Each is exposed through plain accessors with no validation.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachShapeEntity {
    /**
     * isSelect is a local flag that defaults to false and changes only through setSelect. Its
     * getter is named isSelect, so the field and the method share one name.
     */
    private boolean isSelect;
    private String Id;
    private String Coachid;
    private String Appearance;
    /**
     * Createon is an int here, so any stamp stored in it must fit in 32 bits.
     */
    private int Createon;
    private int Status;
    private String Auditor;
    /**
     * Status and Audition are raw ints, and the class defines no allowed values for either.
     */
    private int Audition;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCoachid() {
        return Coachid;
    }

    public void setCoachid(String Coachid) {
        this.Coachid = Coachid;
    }

    public String getAppearance() {
        return Appearance;
    }

    public void setAppearance(String Appearance) {
        this.Appearance = Appearance;
    }

    public int getCreateon() {
        return Createon;
    }

    public void setCreateon(int Createon) {
        this.Createon = Createon;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getAuditor() {
        return Auditor;
    }

    public void setAuditor(String Auditor) {
        this.Auditor = Auditor;
    }

    public int getAudition() {
        return Audition;
    }

    public void setAudition(int Audition) {
        this.Audition = Audition;
    }
}
