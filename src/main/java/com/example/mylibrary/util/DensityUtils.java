/*
 * Gathers small Android helpers: turning dp and sp into pixels from the context's display metrics,
 * reading the screen size and the night bit of the configuration, fetching the app's dependency
 * component from an Application that implements App, and reporting device and app version facts.
 * Many public methods are aliases that delegate to one implementation, so a change to dp2px,
 * sp2px, isDarkTheme or getAppVersion reaches every alias. Only callPhone reads the static
 * application field, so init must run before it or the call does nothing.
 */
package com.example.mylibrary.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import com.example.mylibrary.base.App;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManagerImpl;
import com.example.mylibrary.update.utils.UpdateUtils;

import java.util.Map;

/**
 * Screen measures, the app's component, theme and device facts, under the names the app calls.
 */
public final class DensityUtils {
    /**
     * Set only by init and null until then; callPhone returns early while it is null.
     */
    private static Application application;

    private DensityUtils() {
    }

    /** The application, for the helpers that take no Context. */
    public static void init(Application app) {
        application = app;
    }

    public static AppComponent getAppComponent(Context context) {
        // Going through the application context lets any Activity or Service context reach the
        // same App instance; an Application that does not implement App fails at once with
        // IllegalStateException.
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException("The application does not implement " + App.class.getName());
        }
        return ((App) app).getAppComponent();
    }

    public static AppComponent obtainAppComponent(Context context) {
        return getAppComponent(context);
    }

    public static AppManagerImpl getRetrofitClient(Context context) {
        // The cast assumes the component's app manager is an AppManagerImpl; any other
        // implementation throws ClassCastException here.
        return (AppManagerImpl) getAppComponent(context).getAppManager();
    }

    public static int dp2px(Context context, float dp) {
        // applyDimension multiplies by the display density and the int cast truncates: at density
        // 2.75, 10dp gives 27.5 and returns 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // Scales by scaledDensity, so the user's font size setting counts as well as the density,
        // and the result is truncated the same way.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The metrics follow the current configuration, so width and height swap when the device
        // rotates.
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** The night mode of the system's configuration. */
    public static boolean isDarkTheme(Context context) {
        // The mask keeps only the night bits of uiMode and drops the UI mode type bits, so the
        // comparison is not upset by the device type.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNightMode(Context context) {
        return isDarkTheme(context);
    }

    public static boolean isThemeMode(Context context) {
        return isDarkTheme(context);
    }

    public static boolean isDarkMode(Context context) {
        return isDarkTheme(context);
    }

    /** Before Android 6 the status bar cannot take dark icons, so a light colour is skipped there. */
    public static boolean skipStatusBarColor(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static String getValue(Map<String, String> map, String key) {
        // A null map or key, an absent key and a key mapped to null all give the empty string, so
        // callers never get null.
        if (map == null || key == null) {
            return "";
        }
        String value = map.get(key);
        return value == null ? "" : value;
    }

    public static void showToast(Context context, String message) {
        // A null context shows nothing instead of throwing.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the dialer with the number. */
    public static void callPhone(String phone) {
        if (application == null || phone == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // The activity is started from the Application context, which has no task of its own, so
        // Android needs this flag to start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public static String getVersionName(Context context) {
        return UpdateUtils.getAppVersion(context);
    }

    public static String getAppVersion(Context context) {
        return UpdateUtils.getAppVersion(context);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getOs() {
        return "Android";
    }

    /** Device and app facts in one line, as feedback forms want them. */
    public static String getClientInfo(Context context) {
        // The result has three parts separated by semicolons: manufacturer and model, then
        // "Android" and the release, then the package name and the version from UpdateUtils.
        return Build.MANUFACTURER + " " + Build.MODEL + "; Android " + Build.VERSION.RELEASE + "; "
                + context.getPackageName() + " " + getAppVersion(context);
    }
}
