package com.example.mylibrary.util;

import java.util.regex.Pattern;

public final class UrlUtils {
    private static final Pattern ENCODED = Pattern.compile("%[0-9A-Fa-f]{2}");

    private UrlUtils() {
    }

    /** True where the text holds %XX escapes. */
    public static boolean isUrlEncoded(String text) {
        return text != null && ENCODED.matcher(text).find();
    }
}
