/*
 * Describes one action in a lesson: its own id, an action id and name, a trained body part string,
 * and a list of expected SingleActionEntity values, each holding a unit and a weight.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import java.util.List;

public class LessonActionEntity {

    private String Id;
    private String Actionid;
    private String Action_name;
    /**
     * Expect is stored and returned as the same list reference and stays null until set.
     */
    private List<SingleActionEntity> Expect;
    private String Train_bodypart;

    public String getTrain_bodypart() {
        return Train_bodypart;
    }

    public void setTrain_bodypart(String train_bodypart) {
        Train_bodypart = train_bodypart;
    }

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

    public String getAction_name() {
        return Action_name;
    }

    public void setAction_name(String action_name) {
        Action_name = action_name;
    }

    public List<SingleActionEntity> getExpect() {
        return Expect;
    }

    public void setExpect(List<SingleActionEntity> expect) {
        Expect = expect;
    }
}
