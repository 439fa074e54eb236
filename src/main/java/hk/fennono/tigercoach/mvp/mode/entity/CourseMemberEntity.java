/*
 * Holds one course member with a customer id, a real_user value, an id, a name, an avatar and a
 * status, each behind plain accessors.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CourseMemberEntity {
    private String Customerid;
    /**
     * real_user is a String here, whereas ContactEntity keeps RealUser as an int, so values copied
     * between the two need an explicit conversion.
     */
    private String real_user;

    private String Id;
    private String Name;
    private String Avatar;
    /**
     * Status is an unconstrained int that the class does not interpret.
     */
    private int Status;

    public String getReal_user() {
        return real_user;
    }

    public void setReal_user(String real_user) {
        this.real_user = real_user;
    }

    public String getCustomerid() {
        return Customerid;
    }

    public void setCustomerid(String customerid) {
        Customerid = customerid;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
