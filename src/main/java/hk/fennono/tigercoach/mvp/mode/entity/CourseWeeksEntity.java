/*
 * Mutable record of one action entry: ids for itself, the action, a plan and a preparation, plus
 * the action name, an expected value as text, a Fact value of any type and an int creation value.
 * Getters and setters pass values straight through with no validation.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CourseWeeksEntity {

    private String Id;
    private String Actionid;
    private String ActionName;
    private String Expect;
    /**
     * Fact is typed Object, so callers must check its runtime type before casting; it is null
     * until set.
     */
    private Object Fact;
    private String Planid;
    private String Preparationid;
    private int Createon;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getActionid() {
        return Actionid;
    }

    public void setActionid(String actionid) {
        Actionid = actionid;
    }

    public String getActionName() {
        return ActionName;
    }

    public void setActionName(String actionName) {
        ActionName = actionName;
    }

    public String getExpect() {
        return Expect;
    }

    public void setExpect(String expect) {
        Expect = expect;
    }

    public Object getFact() {
        return Fact;
    }

    public void setFact(Object fact) {
        Fact = fact;
    }

    public String getPlanid() {
        return Planid;
    }

    public void setPlanid(String planid) {
        Planid = planid;
    }

    public String getPreparationid() {
        return Preparationid;
    }

    public void setPreparationid(String preparationid) {
        Preparationid = preparationid;
    }

    public int getCreateon() {
        return Createon;
    }

    public void setCreateon(int createon) {
        Createon = createon;
    }
}
