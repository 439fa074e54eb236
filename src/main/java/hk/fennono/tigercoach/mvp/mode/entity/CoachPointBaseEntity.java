/*
 * Holds only an Id string, read and set through its accessors.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachPointBaseEntity {

    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
