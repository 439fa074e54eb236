/*
 * Carries a single string Id, null until setId stores one.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class MeasureEntity {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
