/*
 * Holds one set of body measurements linked to a Coachid and a Customerid, as plain fields with a
 * getter and setter each and no checks or derived values. Most figures are doubles, while Basemet,
 * Createon, Notice_cycle and Notice_time are ints. Nothing here keeps related fields consistent
 * with each other, so any such relation is up to whoever sets them.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class BodyMeasureEntity {

    private String Id;
    private String Coachid;
    private String Customerid;
    /**
     * The numeric fields default to 0.0 or 0 when never set, so a zero cannot be told apart from a
     * missing value.
     */
    private double Weight;
    private double Height;
    private double Fat;
    private double Leanweight;
    private double Muscle;
    /**
     * Basemet is an int among doubles, so a fractional value must be rounded or cast by the caller
     * before setBasemet.
     */
    private int Basemet;
    /**
     * The three percent fields are stored exactly as given. Nothing here derives them from Fat,
     * Leanweight, Muscle or Weight, so a caller that changes one of those must update the matching
     * percent itself.
     */
    private double Fat_percent;
    private double Leanweight_percent;
    private double Muscle_percent;
    /**
     * Whr is its own double and is not computed from Waist and Hips here, so the values can drift
     * apart if only some are set.
     */
    private double Whr;
    private double Chest;
    private double Arm;
    private double Waist;
    private double Hips;
    private double Leg;
    private int Createon;
    /**
     * Notice_cycle and Notice_time are plain ints with no range enforced by this class.
     */
    private int Notice_cycle;
    private int Notice_time;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getCoachid() {
        return Coachid;
    }

    public void setCoachid(String Coachid) {
        this.Coachid = Coachid;
    }

    public String getCustomerid() {
        return Customerid;
    }

    public void setCustomerid(String Customerid) {
        this.Customerid = Customerid;
    }

    public double getWeight() {
        return Weight;
    }

    public void setWeight(double Weight) {
        this.Weight = Weight;
    }

    public double getHeight() {
        return Height;
    }

    public void setHeight(double Height) {
        this.Height = Height;
    }

    public double getFat() {
        return Fat;
    }

    public void setFat(double Fat) {
        this.Fat = Fat;
    }

    public double getLeanweight() {
        return Leanweight;
    }

    public void setLeanweight(double Leanweight) {
        this.Leanweight = Leanweight;
    }

    public double getMuscle() {
        return Muscle;
    }

    public void setMuscle(double Muscle) {
        this.Muscle = Muscle;
    }

    public int getBasemet() {
        return Basemet;
    }

    public void setBasemet(int Basemet) {
        this.Basemet = Basemet;
    }

    public double getFat_percent() {
        return Fat_percent;
    }

    public void setFat_percent(double Fat_percent) {
        this.Fat_percent = Fat_percent;
    }

    public double getLeanweight_percent() {
        return Leanweight_percent;
    }

    public void setLeanweight_percent(double Leanweight_percent) {
        this.Leanweight_percent = Leanweight_percent;
    }

    public double getMuscle_percent() {
        return Muscle_percent;
    }

    public void setMuscle_percent(double Muscle_percent) {
        this.Muscle_percent = Muscle_percent;
    }

    public double getWhr() {
        return Whr;
    }

    public void setWhr(double Whr) {
        this.Whr = Whr;
    }

    public double getChest() {
        return Chest;
    }

    public void setChest(double Chest) {
        this.Chest = Chest;
    }

    public double getArm() {
        return Arm;
    }

    public void setArm(double Arm) {
        this.Arm = Arm;
    }

    public double getWaist() {
        return Waist;
    }

    public void setWaist(double Waist) {
        this.Waist = Waist;
    }

    public double getHips() {
        return Hips;
    }

    public void setHips(double Hips) {
        this.Hips = Hips;
    }

    public double getLeg() {
        return Leg;
    }

    public void setLeg(double Leg) {
        this.Leg = Leg;
    }

    public int getCreateon() {
        return Createon;
    }

    public void setCreateon(int Createon) {
        this.Createon = Createon;
    }

    public int getNotice_cycle() {
        return Notice_cycle;
    }

    public void setNotice_cycle(int Notice_cycle) {
        this.Notice_cycle = Notice_cycle;
    }

    public int getNotice_time() {
        return Notice_time;
    }

    public void setNotice_time(int Notice_time) {
        this.Notice_time = Notice_time;
    }
}
