/*
 * Pretty-prints JSON text with two-space indentation, choosing object or array parsing from the
 * first non-blank character and returning anything else unchanged.
 */
package com.example.mylibrary.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFormatter {
    private JsonFormatter() {
    }

    /** Indented JSON; other text as it is. */
    public static String format(String text) {
        if (text == null) {
            return "";
        }
        // The trimmed copy is used only to detect and parse; when parsing fails or the text starts
        // with neither bracket, the untrimmed original is returned.
        String t = text.trim();
        try {
            if (t.startsWith("{")) {
                return new JSONObject(t).toString(2);
            }
            if (t.startsWith("[")) {
                return new JSONArray(t).toString(2);
            }
        } catch (JSONException ignored) {
            // not JSON after all
        }
        return text;
    }
}
