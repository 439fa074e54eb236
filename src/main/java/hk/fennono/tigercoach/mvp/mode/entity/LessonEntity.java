/*
 * Describes one lesson with an id, a name, a description, a body-part id and body-part text, plus
 * an isCheck flag kept only on this object.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class LessonEntity {

    private String Id;
    private String Name;
    private String Describe;
    /**
     * train_bodypart_id starts lowercase while Train_bodypart starts uppercase; they are separate
     * fields, so setting one leaves the other unchanged.
     */
    private String train_bodypart_id;
    private String Train_bodypart;
    /**
     * isCheck starts false and changes only through setCheck.
     */
    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getTrain_bodypart_id() {
        return train_bodypart_id;
    }

    public void setTrain_bodypart_id(String train_bodypart_id) {
        this.train_bodypart_id = train_bodypart_id;
    }

    public String getTrain_bodypart() {
        return Train_bodypart;
    }

    public void setTrain_bodypart(String train_bodypart) {
        Train_bodypart = train_bodypart;
    }
}
