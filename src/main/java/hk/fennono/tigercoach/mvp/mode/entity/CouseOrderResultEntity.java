/*
 * Carries a single string Id, null until setId is called.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CouseOrderResultEntity {
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
