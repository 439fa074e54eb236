/*
 * Reports whether any argument is null; with no arguments it returns false.
 */
package com.example.mylibrary.util;

final class Strings {
    private Strings() {
    }

    static boolean anyNull(Object... values) {
        for (Object v : values) {
            if (v == null) {
                return true;
            }
        }
        return false;
    }
}
