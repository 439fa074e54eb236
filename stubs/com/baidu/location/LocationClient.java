/*
 * Stand-in for Baidu's location client (not served; there is no GPS here). The fix comes from
 * the setting baidu.location ("latitude,longitude"), by default People's Square, Shanghai.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String LOCATION_PROPERTY = "baidu.location";
    private static final String DEFAULT_LOCATION = "31.2304,121.4737";
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    /**
     * Gives one fix per call, posted to the main looper; the option's scan span, at which Baidu
     * repeats fixes, is ignored.
     */
    public void start() {
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",");
        final BDLocation fix = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
    }
}
