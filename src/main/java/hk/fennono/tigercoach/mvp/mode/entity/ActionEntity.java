/*
 * Carries one action record that Gson fills from JSON and that LitePal can persist through
 * LitePalSupport, with a plain getter and setter for each field and no logic. Beside the fields
 * parsed from JSON it keeps two pieces of state that callers change through their setters: a
 * checked flag and a selection count. Both start at false and zero on every new instance.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import com.google.gson.annotations.SerializedName;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class ActionEntity extends LitePalSupport {

    /**
     * The JSON key "Id" is read into actionId rather than into a field of that name, and the
     * unique column keeps stored rows from sharing one actionId.
     */
    @SerializedName("Id")
    @Column(unique = true)
    private String actionId;
    private String Name;
    private String Train_bodypart_id;
    private String Train_bodypart;
    private String Train_target_id;
    private String Train_target;
    private String Train_level_id;
    private String Train_level;
    private String Main_muscle;
    private String Equitment_type_id;
    private String Eqt_type_name;
    /**
     * Unarmed is held as an int, not a boolean, so callers compare it to numbers; no range is
     * enforced here.
     */
    private int Unarmed;
    private String Url;
    private int Createon;
    private String Createby;
    private String Coachid;

    /**
     * No JSON key named in this class feeds this flag; it starts unchecked and changes only
     * through setCheck. It is neither transient nor annotated, so it is mapped like the other
     * fields.
     */
    private boolean isCheck = false;

    /**
     * Starts at zero on each new instance and changes only through setSelectNum. No bound is set,
     * so a negative count is accepted.
     */
    private int selectNum = 0;
    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Pairs with isCheck(); dropping the is prefix means bean-style tools see a property named
     * check.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getTrain_bodypart_id() {
        return Train_bodypart_id;
    }

    public void setTrain_bodypart_id(String Train_bodypart_id) {
        this.Train_bodypart_id = Train_bodypart_id;
    }

    public String getTrain_bodypart() {
        return Train_bodypart;
    }

    public void setTrain_bodypart(String Train_bodypart) {
        this.Train_bodypart = Train_bodypart;
    }

    public String getTrain_target_id() {
        return Train_target_id;
    }

    public void setTrain_target_id(String Train_target_id) {
        this.Train_target_id = Train_target_id;
    }

    public String getTrain_target() {
        return Train_target;
    }

    public void setTrain_target(String Train_target) {
        this.Train_target = Train_target;
    }

    public String getTrain_level_id() {
        return Train_level_id;
    }

    public void setTrain_level_id(String Train_level_id) {
        this.Train_level_id = Train_level_id;
    }

    public String getTrain_level() {
        return Train_level;
    }

    public void setTrain_level(String Train_level) {
        this.Train_level = Train_level;
    }

    public String getMain_muscle() {
        return Main_muscle;
    }

    public void setMain_muscle(String Main_muscle) {
        this.Main_muscle = Main_muscle;
    }

    public String getEquitment_type_id() {
        return Equitment_type_id;
    }

    public void setEquitment_type_id(String Equitment_type_id) {
        this.Equitment_type_id = Equitment_type_id;
    }

    public String getEqt_type_name() {
        return Eqt_type_name;
    }

    public void setEqt_type_name(String Eqt_type_name) {
        this.Eqt_type_name = Eqt_type_name;
    }

    public int getUnarmed() {
        return Unarmed;
    }

    public void setUnarmed(int Unarmed) {
        this.Unarmed = Unarmed;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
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
    public String getCoachid() {
        return Coachid;
    }

    public void setCoachid(String coachid) {
        Coachid = coachid;
    }
}
