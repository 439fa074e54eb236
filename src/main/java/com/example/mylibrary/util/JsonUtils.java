/*
 * Serialises a map with one shared Gson into an OkHttp request body of type JSON in UTF-8.
 */
package com.example.mylibrary.util;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class JsonUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /** The map as a JSON request body. */
    public static RequestBody mapToRequestBody(Map<String, ?> map) {
        // A null map makes Gson write the literal null, so the body is the four characters null.
        return RequestBody.create(JSON, GSON.toJson(map));
    }
}
