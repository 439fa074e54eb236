/*
 * Holds one coach profile as plain fields with a getter and setter each and no logic, including a
 * list of ContactTagEntity values next to a single Tag string. Price and Tel are Strings while
 * Bday, Gender, Years, Plus and CityCode are ints, so numbers in the String fields are not parsed
 * or checked here.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import java.util.List;

public class CoachInfoEntity {

    private String Id;
    private String Name;
    private String RealName;
    private String Avatar;
    /**
     * Tag and the Tags list are separate fields; setting one does not update the other.
     */
    private String Tag;
    private int Bday;
    private int Gender;
    private int Years;
    private String Price;
    private String Introduce;
    private String Tel;
    private int Plus;
    /**
     * NotCertTel is a second String beside Tel with its own accessors; nothing here picks between
     * the two.
     */
    private String NotCertTel;
    /**
     * City, a String, and CityCode, an int, are set independently, so a caller that changes one
     * must set the other to keep them matching.
     */
    private String City;
    private int CityCode;
    /**
     * Tags is null until set. getTags returns the stored list object itself, so changes made
     * through it show up in this entity.
     */
    private List<ContactTagEntity> Tags;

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

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String Tag) {
        this.Tag = Tag;
    }

    public int getBday() {
        return Bday;
    }

    public void setBday(int Bday) {
        this.Bday = Bday;
    }

    public int getGender() {
        return Gender;
    }

    public void setGender(int Gender) {
        this.Gender = Gender;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String Introduce) {
        this.Introduce = Introduce;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public int getPlus() {
        return Plus;
    }

    public void setPlus(int Plus) {
        this.Plus = Plus;
    }

    public String getNotCertTel() {
        return NotCertTel;
    }

    public void setNotCertTel(String notCertTel) {
        NotCertTel = notCertTel;
    }

    public List<ContactTagEntity> getTags() {
        return Tags;
    }

    public void setTags(List<ContactTagEntity> Tags) {
        this.Tags = Tags;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public int getCityCode() {
        return CityCode;
    }

    public void setCityCode(int cityCode) {
        CityCode = cityCode;
    }

    public int getYears() {
        return Years;
    }

    public void setYears(int years) {
        Years = years;
    }
}
