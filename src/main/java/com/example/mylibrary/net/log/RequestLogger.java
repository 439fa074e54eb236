/*
 * Receives what RequestInterceptor observes about each call. The interceptor picks the WithBody
 * variant when the body's media type is readable. tookMs is in milliseconds, segmentList holds the
 * URL path segments, header is the headers' text form, and url is empty when the request has no
 * URL.
 */
package com.example.mylibrary.net.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

public interface RequestLogger {

    void logRequest(@NonNull Request request);
    void logResponse(
            long tookMs,
            boolean isSuccessful,
            int statusCode,
            @NonNull String header,
            @NonNull List<String> segmentList,
            @NonNull String message,
            @NonNull String url);

    void logRequestWithBody(@NonNull Request request, @NonNull String bodyString);
    void logResponseWithBody(
            long tookMs,
            boolean isSuccessful,
            int statusCode,
            @NonNull String header,
            @Nullable MediaType contentType,
            @Nullable String responseBodeString,
            @NonNull List<String> segmentList,
            @NonNull String message,
            @NonNull String url);
}
