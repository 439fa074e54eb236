/*
 * Holds one record of Strings and ints with a plain getter and setter each and no logic. It
 * implements Serializable, so an instance can travel through Java serialization.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Changing the
 * field list then stops older serialized forms from being read back.
 */
public class CertificateEntity implements Serializable {

    private String Id;
    private String Name;
    private String Vendor;
    private int Createon;
    private String Createby;
    private int Updateon;
    private String Updateby;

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

    public String getVendor() {
        return Vendor;
    }

    public void setVendor(String Vendor) {
        this.Vendor = Vendor;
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
