/*
 * Carries a single Url string through a plain getter and setter.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class CoachPostCodeEntity {
    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
