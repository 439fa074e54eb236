/*
 * Wraps a Baidu map PoiInfo search result with an isCheck flag; both are changeable through
 * setters.
 */
package hk.fennono.tigercoach.mvp.mode.entity;

import com.baidu.mapapi.search.core.PoiInfo;

public class GymEntity {
    private PoiInfo poiInfo;
    private boolean isCheck;

    /**
     * The only constructor requires both values, so isCheck is always set explicitly on creation.
     */
    public GymEntity(PoiInfo poiInfo, boolean isCheck) {
        this.poiInfo = poiInfo;
        this.isCheck = isCheck;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
