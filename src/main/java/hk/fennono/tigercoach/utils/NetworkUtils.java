/*
 * Static helpers for connectivity through ConnectivityManager, a China check that falls back from
 * the SIM country to the network country to the locale, the app version string from UpdateUtils,
 * and a numeric comparison of dotted version strings.
 */
package hk.fennono.tigercoach.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.example.mylibrary.update.utils.UpdateUtils;

import java.util.Locale;

/**
 * Network state, region and version comparison.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAvailable(Activity activity) {
        return activity != null && isConnected(activity);
    }

    /** By the SIM's or the network's country, else the device's locale. */
    public static boolean isLocatedInChina(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getSimCountryIso();
        // An empty SIM country, as on a device without a SIM, falls back to the network's country
        // and then to the default locale.
        if (country == null || country.isEmpty()) {
            country = tm == null ? null : tm.getNetworkCountryIso();
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return "cn".equalsIgnoreCase(country);
    }

    public static String getVersionName(Activity activity) {
        return UpdateUtils.getAppVersion(activity);
    }

    /**
     * Whether the app is behind the given version: true when serverVersion is newer than
     * appVersion, comparing dot-separated numbers (3.10 is newer than 3.9). A missing version is
     * never newer.
     */
    public static boolean isSameVersion(String serverVersion, String appVersion) {
        if (serverVersion == null || serverVersion.trim().isEmpty()) {
            return false;
        }
        String[] s = serverVersion.trim().split("\\.");
        String[] a = appVersion == null ? new String[0] : appVersion.trim().split("\\.");
        // Missing parts count as 0, so 3.1 and 3.1.0 are equal. Tracing 3.10 against 3.9: the
        // first parts, 3 and 3, match, then 10 > 9 returns true at the first difference. A null
        // appVersion makes any positive server version newer.
        for (int i = 0; i < Math.max(s.length, a.length); i++) {
            int sv = i < s.length ? number(s[i]) : 0;
            int av = i < a.length ? number(a[i]) : 0;
            if (sv != av) {
                return sv > av;
            }
        }
        return false;
    }

    private static int number(String part) {
        // Keeps the leading digits of a part, so "2beta" gives 2 and "rc1" gives 0 because it
        // starts with a non-digit; a digit run too long for an int throws NumberFormatException.
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
