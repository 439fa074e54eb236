/*
 * Stand-in for Umeng analytics (not served). Events and error reports are kept in memory and
 * written to the log instead of being sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    private static final List<Throwable> ERRORS = Collections.synchronizedList(new ArrayList<Throwable>());

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
        Log.i(TAG, "event " + eventId);
    }

    public static void reportError(Context context, Throwable error) {
        ERRORS.add(error);
        Log.e(TAG, "error report", error);
    }

    public static List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static List<Throwable> getErrors() {
        return new ArrayList<>(ERRORS);
    }
}
