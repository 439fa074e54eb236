package hk.fennono.tigercoach.mvp.mode.entity;

import java.io.Serializable;

/**
 * An advert or start-page activity: its Type ("12x" start page, "13".."16" pop-ups), the image in
 * Index, the target in Detail, and Source (a JSON string: a mini program {id, path}, or for points
 * banners an array of BannerEntity).
 */
public class AdverEntity implements Serializable {
    private String Id;
    private String Type;
    private String Index;
    private String Detail;
    private String Source;

    public String getId() {
        return Id;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getIndex() {
        return Index;
    }

    public void setIndex(String index) {
        Index = index;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getSource() {
        return Source;
    }
}
