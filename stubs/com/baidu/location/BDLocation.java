/*
 * Stand-in for Baidu's location fix.
 */
package com.baidu.location;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Always empty here; Baidu lists nearby places when requested.
     */
    public List<PoiInfo> getPoiList() {
        return new ArrayList<>();
    }
}
