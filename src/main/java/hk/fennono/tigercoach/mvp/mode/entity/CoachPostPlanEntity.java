/*
 * Wraps one Id string, readable and replaceable through its getter and setter.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

/**
 * 发单:预约一节课
 */
public class CoachPostPlanEntity {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
