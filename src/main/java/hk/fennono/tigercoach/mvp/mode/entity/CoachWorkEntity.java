/*
 * Holds one record that ties an id and a coach id to a name, a city and its numeric code, a year,
 * two phone numbers, a freedom value, a gym id and audit fields. Every field is set and read
 * through a plain getter and setter with no checks or derived values, so callers fill and consume
 * the record field by field.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachWorkEntity {
    private String Name;
    private String Id;
    private String Coachid;
    private String City;
    /**
     * City and Citycode are stored independently, and nothing keeps the int code in step with the
     * city string.
     */
    private int Citycode;
    private int Year;
    /**
     * Tel and Gym_tel are separate strings, so digits, leading zeros and symbols in them are kept
     * exactly as given.
     */
    private String Tel;
    private int Freedom;
    private String Gym_tel;
    private String Gym_id;
    /**
     * Status and Audition are unconstrained ints, and Auditor is a free string; whatever their
     * values mean is decided outside this class.
     */
    private int Status;
    private String Auditor;
    private int Audition;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public int getCitycode() {
        return Citycode;
    }

    public void setCitycode(int citycode) {
        Citycode = citycode;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public int getFreedom() {
        return Freedom;
    }

    public void setFreedom(int freedom) {
        Freedom = freedom;
    }

    public String getGym_tel() {
        return Gym_tel;
    }

    public void setGym_tel(String gym_tel) {
        Gym_tel = gym_tel;
    }

    public String getGym_id() {
        return Gym_id;
    }

    public void setGym_id(String gym_id) {
        Gym_id = gym_id;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getAuditor() {
        return Auditor;
    }

    public void setAuditor(String auditor) {
        Auditor = auditor;
    }

    public int getAudition() {
        return Audition;
    }

    public void setAudition(int audition) {
        Audition = audition;
    }
}
