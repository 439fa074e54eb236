/*
 * Stand-in for the Baidu map SDK (not served); nothing to initialise here.
 */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
