/*
 * Reads the installed app's version name from the PackageManager and never returns null.
 */
package com.example.mylibrary.update.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class UpdateUtils {
    private UpdateUtils() {
    }

    /** The app's version name, or "" where it cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            // Looks up the app's own package; versionName can be null if none is declared.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
