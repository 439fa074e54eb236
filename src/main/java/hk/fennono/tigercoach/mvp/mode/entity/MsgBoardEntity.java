/*
 * Describes one message board item tied to a coach id: a description, a URL, an int status, an int
 * creation value and a creator string, each with a plain getter and setter.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class MsgBoardEntity {

    private String Id;
    private String Description;
    private String Url;
    private String Coachid;
    /**
     * Status and Createon are ints that read zero when unset, so these fields alone cannot tell an
     * unset entity apart from one with a zero status.
     */
    private int Status;
    private int Createon;
    private String Createby;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getCoachid() {
        return Coachid;
    }

    public void setCoachid(String coachid) {
        Coachid = coachid;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getCreateon() {
        return Createon;
    }

    public void setCreateon(int createon) {
        Createon = createon;
    }

    public String getCreateby() {
        return Createby;
    }

    public void setCreateby(String createby) {
        Createby = createby;
    }
}
