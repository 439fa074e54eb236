/*
 * Holds one action entry: a body part, ids for the record, action, plan and preparation, an action
 * name, and a creation stamp. It also holds a typed list of expected SingleActionEntity items and
 * an untyped Fact value, all behind plain accessors.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import java.util.List;

public class CourseActionEntity {
    private String Train_bodypart;
    private String Id;
    private String Actionid;
    private String Action_name;
    /**
     * Fact is typed as Object, so callers must check or cast its runtime type before using it.
     * Expect, by contrast, is a typed list of SingleActionEntity.
     */
    private Object Fact;
    private String Planid;
    private String Preparationid;
    private int Createon;
    /**
     * Expect is held by reference, so getExpect returns the same list that was passed to
     * setExpect, and changes made through either side show in both.
     */
    private List<SingleActionEntity> Expect;



    public String getTrain_bodypart() {
        return Train_bodypart;
    }

    public void setTrain_bodypart(String train_bodypart) {
        Train_bodypart = train_bodypart;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getActionid() {
        return Actionid;
    }

    public void setActionid(String Actionid) {
        this.Actionid = Actionid;
    }

    public String getAction_name() {
        return Action_name;
    }

    public void setAction_name(String Action_name) {
        this.Action_name = Action_name;
    }

    public List<SingleActionEntity> getExpect() {
        return Expect;
    }

    public void setExpect(List<SingleActionEntity> Expect) {
        this.Expect = Expect;
    }

    public Object getFact() {
        return Fact;
    }

    public void setFact(Object Fact) {
        this.Fact = Fact;
    }

    public String getPlanid() {
        return Planid;
    }

    public void setPlanid(String Planid) {
        this.Planid = Planid;
    }

    public String getPreparationid() {
        return Preparationid;
    }

    public void setPreparationid(String Preparationid) {
        this.Preparationid = Preparationid;
    }

    public int getCreateon() {
        return Createon;
    }

    public void setCreateon(int Createon) {
        this.Createon = Createon;
    }

}
