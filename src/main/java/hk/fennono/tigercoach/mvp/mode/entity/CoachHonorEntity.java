/*
 * Holds one record with a coach id, a name, an Obtaindate int, a URL, a description, a status and
 * audit fields, each behind a plain getter and setter with no logic.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachHonorEntity {

    private String Id;
    private String Coachid;
    private String Name;
    private int Obtaindate;
    private String Url;
    private String Description;
    private int Createon;
    /**
     * Status and Audition are ints with no range enforced here. An unset one reads as zero, which
     * cannot be told apart from a sent zero.
     */
    private int Status;
    /**
     * Auditor is the only audit field held as a String, so it stays null until set, unlike the int
     * fields.
     */
    private String Auditor;
    private int Audition;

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

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getObtaindate() {
        return Obtaindate;
    }

    public void setObtaindate(int Obtaindate) {
        this.Obtaindate = Obtaindate;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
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
