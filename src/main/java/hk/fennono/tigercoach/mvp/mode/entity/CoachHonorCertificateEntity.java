/*
 * Holds one record of eighteen plain fields, each with a getter and setter and no logic. Two
 * separate fields, Coach_id and Coachid, carry a coach id, and nothing here keeps them equal, so
 * code reading the coach must know which one the source fills.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachHonorCertificateEntity {

    private String Id;
    private String Cert_id;
    /**
     * Coach_id and the later Coachid have separate accessors; setting one leaves the other
     * unchanged.
     */
    private String Coach_id;
    private String Cert_name;
    private String Vendor;
    private int Obtaindate;
    /**
     * Imgs is one String rather than a list.
     */
    private String Imgs;
    private int Createon;
    private int Updateon;
    private int Status;
    /**
     * Name and Cert_name are separate fields, as are Url and CertIcon; each getter returns only
     * its own field.
     */
    private String Name;
    private String Description;
    private String Url;
    private String CertIcon;
    private int Audition;
    /**
     * Audition and Auditon differ by one letter but are two distinct int fields with their own
     * accessors, so renaming or changing one does not touch the other.
     */
    private String Auditor;
    private int Auditon;
    private String Coachid;

    public String getCertIcon() {
        return CertIcon;
    }

    public void setCertIcon(String certIcon) {
        CertIcon = certIcon;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCert_id() {
        return Cert_id;
    }

    public void setCert_id(String Cert_id) {
        this.Cert_id = Cert_id;
    }

    public String getCoach_id() {
        return Coach_id;
    }

    public void setCoach_id(String Coach_id) {
        this.Coach_id = Coach_id;
    }

    public String getCert_name() {
        return Cert_name;
    }

    public void setCert_name(String Cert_name) {
        this.Cert_name = Cert_name;
    }

    public String getVendor() {
        return Vendor;
    }

    public void setVendor(String Vendor) {
        this.Vendor = Vendor;
    }

    public int getObtaindate() {
        return Obtaindate;
    }

    public void setObtaindate(int Obtaindate) {
        this.Obtaindate = Obtaindate;
    }

    public String getImgs() {
        return Imgs;
    }

    public void setImgs(String Imgs) {
        this.Imgs = Imgs;
    }

    public int getCreateon() {
        return Createon;
    }

    public void setCreateon(int Createon) {
        this.Createon = Createon;
    }

    public int getUpdateon() {
        return Updateon;
    }

    public void setUpdateon(int Updateon) {
        this.Updateon = Updateon;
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

    public int getAuditon() {
        return Auditon;
    }

    public void setAuditon(int Auditon) {
        this.Auditon = Auditon;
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

    public int getAudition() {
        return Audition;
    }

    public void setAudition(int Audition) {
        this.Audition = Audition;
    }
}
