/*
 * Holds one city record that Gson fills from JSON and that LitePal can store through
 * LitePalSupport, with a getter and setter per field and no logic.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import com.google.gson.annotations.SerializedName;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class CityEntity extends LitePalSupport {

    /**
     * Gson reads the JSON key "Id" into cityId, and the unique column keeps two stored rows from
     * sharing it.
     */
    @SerializedName("Id")
    @Column(unique = true)
    private String cityId;
    /**
     * Pid is an int while cityId is a String, so matching a Pid against a cityId needs a
     * conversion on one side.
     */
    private int Pid;
    private String Name;
    private int Enable;
    private int Updateon;
    private String Updateby;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getPid() {
        return Pid;
    }

    public void setPid(int Pid) {
        this.Pid = Pid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getEnable() {
        return Enable;
    }

    public void setEnable(int Enable) {
        this.Enable = Enable;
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
