/*
 * Plain Serializable holder for one quick-course entry: customer name and id, a name and avatar,
 * start and end as long values, int values realUser and type, and an isNew flag. It has no
 * behaviour beyond getters and setters and, unlike the LitePal classes beside it, does not extend
 * LitePalSupport.
 */
package hk.fennono.tigercoach.mvp.mode.db;

import java.io.Serializable;

/**
 * Java serialization needs every field to be serializable; here all are strings or primitives, so
 * whole instances can be written out.
 */
public class QuickCourseData implements Serializable{
    private String CustomerName;
    private long start;
    private long end;
    private String Customerid;
    private String Name;
    private String Avatar;
    private int realUser;
    private int type;
    private boolean isNew;

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public String getCustomerid() {
        return Customerid;
    }

    public void setCustomerid(String customerid) {
        Customerid = customerid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public int getRealUser() {
        return realUser;
    }

    public void setRealUser(int realUser) {
        this.realUser = realUser;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
