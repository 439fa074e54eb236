/*
 * Holds one record that Gson fills from JSON and that LitePal can store as a table row, since the
 * class extends LitePalSupport. Each field has a plain getter and setter with no logic, and bodyId
 * is the unique column that tells stored records apart.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import com.google.gson.annotations.SerializedName;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class ActionBodyEntity extends LitePalSupport {

    /**
     * Gson reads the JSON key "Id" into this field. The unique column stops two stored rows from
     * sharing one bodyId value.
     */
    @SerializedName("Id")
    @Column(unique = true)
    private String bodyId;
    private String Pid;
    private String Name;
    private String Icon;
    private int Createon;
    private String Createby;
    private int Updateon;
    private String Updateby;

    public String getBodyId() {
        return bodyId;
    }

    public void setBodyId(String bodyId) {
        this.bodyId = bodyId;
    }

    public String getPid() {
        return Pid;
    }

    public void setPid(String Pid) {
        this.Pid = Pid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public int getCreateon() {
        return Createon;
    }

    public void setCreateon(int Createon) {
        this.Createon = Createon;
    }

    public String getCreateby() {
        return Createby;
    }

    public void setCreateby(String Createby) {
        this.Createby = Createby;
    }

    public int getUpdateon() {
        return Updateon;
    }

    public void setUpdateon(int Updateon) {
        this.Updateon = Updateon;
    }

    public String getUpdateby() {
        return Updateby;
    }

    public void setUpdateby(String Updateby) {
        this.Updateby = Updateby;
    }
}
