/*
 * Describes one education or certificate entry tied to a coach id: school, introduction, a type id
 * with its name, start and end values, a status, audit fields, a creation value, an image string
 * and a certificate icon. All fields are private, and plain getters and setters copy values in and
 * out unchecked. The numeric fields are ints, so unset ones read as zero rather than null, while
 * unset string fields read as null.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class EducationEntity {

    private String Id;
    private String Coachid;
    private String School;
    private String Introduce;
    private int Typeid;
    private String Typename;
    /**
     * Start and End are independent ints; nothing here checks that End follows Start.
     */
    private int Start;
    private int End;
    /**
     * Status is a raw int with no named constants in this class.
     */
    private int Status;
    private String Auditby;
    private int Auditon;
    private int Createon;
    /**
     * Imgs holds a single String; nothing here splits or validates it.
     */
    private String Imgs;
    private String CertIcon;

    public String getCertIcon() {
        return CertIcon;
    }

    public void setCertIcon(String certIcon) {
        CertIcon = certIcon;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCoachid() {
        return Coachid;
    }

    public void setCoachid(String coachid) {
        Coachid = coachid;
    }

    public String getSchool() {
        return School;
    }

    public void setSchool(String school) {
        School = school;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public int getTypeid() {
        return Typeid;
    }

    public void setTypeid(int typeid) {
        Typeid = typeid;
    }

    public String getTypename() {
        return Typename;
    }

    public void setTypename(String typename) {
        Typename = typename;
    }

    public int getStart() {
        return Start;
    }

    public void setStart(int start) {
        Start = start;
    }

    public int getEnd() {
        return End;
    }

    public void setEnd(int end) {
        End = end;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getAuditby() {
        return Auditby;
    }

    public void setAuditby(String auditby) {
        Auditby = auditby;
    }

    public int getAuditon() {
        return Auditon;
    }

    public void setAuditon(int auditon) {
        Auditon = auditon;
    }

    public int getCreateon() {
        return Createon;
    }

    public void setCreateon(int createon) {
        Createon = createon;
    }

    public String getImgs() {
        return Imgs;
    }

    public void setImgs(String imgs) {
        Imgs = imgs;
    }
}
