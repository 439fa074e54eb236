/*
 * Holds the Wx and Wb id and nickname strings as four independent fields with plain getters and
 * setters; they have the same names and types as the first four fields of UserBindEntity, but this
 * class has no link to it.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class UserBindingEntity {
    private String Wx_id;
    private String Wx_nickname;
    private String Wb_id;
    private String Wb_nickname;

    public String getWx_id() {
        return Wx_id;
    }

    public void setWx_id(String wx_id) {
        Wx_id = wx_id;
    }

    public String getWx_nickname() {
        return Wx_nickname;
    }

    public void setWx_nickname(String wx_nickname) {
        Wx_nickname = wx_nickname;
    }

    public String getWb_id() {
        return Wb_id;
    }

    public void setWb_id(String wb_id) {
        Wb_id = wb_id;
    }

    public String getWb_nickname() {
        return Wb_nickname;
    }

    public void setWb_nickname(String wb_nickname) {
        Wb_nickname = wb_nickname;
    }
}
