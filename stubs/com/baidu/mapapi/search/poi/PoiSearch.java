/*
 * Stand-in for Baidu's place search (not served): searches the small place list in places.json
 * beside this class, by keyword (by tag when there is none) in the name or tag, within the radius,
 * nearest first.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final List<PoiInfo> found = search(option);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // No matches give an empty list here, whereas Baidu's result reports a
                    // not-found error with no place list.
                    listener.onGetPoiResult(new PoiResult(found));
                }
            }
        });
        return true;
    }

    static List<PoiInfo> search(PoiNearbySearchOption option) {
        List<PoiInfo> all = load();
        List<PoiInfo> out = new ArrayList<>();
        final LatLng here = option.location;
        String text = option.keyword == null || option.keyword.isEmpty() ? option.tag : option.keyword;
        for (PoiInfo p : all) {
            if (matches(p, text) && (here == null || distance(here, p.location) <= option.radius)) {
                out.add(p);
            }
        }
        if (here != null) {
            Collections.sort(out, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(distance(here, a.location), distance(here, b.location));
                }
            });
        }
        // Only the first page is returned and no page number is taken, where Baidu lets the caller
        // page through results.
        return out.size() > option.pageCapacity ? new ArrayList<>(out.subList(0, option.pageCapacity)) : out;
    }

    private static boolean matches(PoiInfo p, String text) {
        return text != null && !text.isEmpty()
                && ((p.name != null && p.name.contains(text)) || (p.tag != null && p.tag.contains(text)));
    }

    /** Metres between two points on a sphere. */
    static double distance(LatLng a, LatLng b) {
        if (a == null || b == null) {
            return Double.MAX_VALUE;
        }
        double r = 6371000;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    private static List<PoiInfo> load() {
        try (Reader r = new InputStreamReader(PoiSearch.class.getResourceAsStream("places.json"), "UTF-8")) {
            List<PoiInfo> list = new Gson().fromJson(r, new TypeToken<List<PoiInfo>>() {
            }.getType());
            return list == null ? new ArrayList<PoiInfo>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void destroy() {
        listener = null;
    }
}
