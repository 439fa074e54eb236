/*
 * Holds account-binding data as pairs of id and nickname strings with the prefixes Wx, Wb, Fb and
 * Gg, plus a new and an old telephone string. Each field has its own getter and setter and none
 * affects another, so binding one id leaves its paired nickname untouched.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

public class UserBindEntity
{

    /**
     * Each id is paired with a nickname field, and a null id alongside a set nickname is allowed.
     */
    private String Wx_id;
    private String Wx_nickname;
    private String Wb_id;
    private String Wb_nickname;
    private String Fb_id;
    private String Fb_nickname;
    private String Gg_id;
    private String Gg_nickname;
    /**
     * Tel_new and Tel_old are independent Strings; nothing here requires them to differ or copies
     * one into the other when either is set.
     */
    private String Tel_new;
    private String Tel_old;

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

    public String getFb_id() {
        return Fb_id;
    }

    public void setFb_id(String fb_id) {
        Fb_id = fb_id;
    }

    public String getFb_nickname() {
        return Fb_nickname;
    }

    public void setFb_nickname(String fb_nickname) {
        Fb_nickname = fb_nickname;
    }

    public String getGg_id() {
        return Gg_id;
    }

    public void setGg_id(String gg_id) {
        Gg_id = gg_id;
    }

    public String getGg_nickname() {
        return Gg_nickname;
    }

    public void setGg_nickname(String gg_nickname) {
        Gg_nickname = gg_nickname;
    }

    public String getTel_new() {
        return Tel_new;
    }

    public void setTel_new(String tel_new) {
        Tel_new = tel_new;
    }

    public String getTel_old() {
        return Tel_old;
    }

    public void setTel_old(String tel_old) {
        Tel_old = tel_old;
    }
}
