/*
 * Wraps a single Id string with a getter and setter.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachOrderEntiry {

    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
