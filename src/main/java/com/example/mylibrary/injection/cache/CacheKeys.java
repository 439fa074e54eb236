package com.example.mylibrary.injection.cache;

/**
 * Keys the framework keeps apart from the app's own cache keys.
 */
public final class CacheKeys {
    private static final String PREFIX = "Keep=";

    private CacheKeys() {
    }

    public static String keyOf(String key) {
        return PREFIX + key;
    }
}
