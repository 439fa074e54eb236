/*
 * Throws an IllegalArgumentException whose message is msg formatted with params.
 */
package com.zhy.http.okhttp.utils;

public final class Exceptions {
    private Exceptions() {
    }

    public static void illegalArgument(String msg, Object... params) {
        throw new IllegalArgumentException(String.format(msg, params));
    }
}
