/*
 * Holds four strings named request URL, response URL, auth and name, with plain getters and
 * setters and no validation.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class ImgRespEntity {

    private String RequestUrl;
    private String ResponseUrl;
    /**
     * Auth is kept as a plain String and returned unchanged by getAuth; this class never clears or
     * masks it.
     */
    private String Auth;
    private String Name;

    public String getRequestUrl() {
        return RequestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        RequestUrl = requestUrl;
    }

    public String getResponseUrl() {
        return ResponseUrl;
    }

    public void setResponseUrl(String responseUrl) {
        ResponseUrl = responseUrl;
    }

    public String getAuth() {
        return Auth;
    }

    public void setAuth(String auth) {
        Auth = auth;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
