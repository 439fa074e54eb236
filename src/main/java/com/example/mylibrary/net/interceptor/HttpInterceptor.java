/*
 * OkHttp interceptor that attaches the saved token to outgoing requests. The context sits in a
 * static field, so once any instance is built with a context, every instance, including ones from
 * the no-argument constructor, can read the token.
 */
package com.example.mylibrary.net.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.example.mylibrary.util.StorageUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored coach_token in the "token" header. A request that already carries
 * "token: false" (login) is sent without it.
 */
public class HttpInterceptor implements Interceptor {
    public static final String HEADER = "token";
    private static Context appContext;

    public HttpInterceptor() {
    }

    public HttpInterceptor(Context context) {
        // The application context is stored so the static field does not hold an Activity.
        appContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The match is exact and case-sensitive. The marker header is removed, so the server never
        // sees "false".
        if ("false".equals(request.header(HEADER))) {
            return chain.proceed(request.newBuilder().removeHeader(HEADER).build());
        }
        // With no context yet, the token is null and the request goes out unchanged.
        String token = appContext == null ? null : StorageUtils.getString(appContext, "coach_token");
        // An empty token, or a token header the caller already set, leaves the request as it is.
        if (TextUtils.isEmpty(token) || request.header(HEADER) != null) {
            return chain.proceed(request);
        }
        // header() replaces any existing value under the same name.
        return chain.proceed(request.newBuilder().header(HEADER, token).build());
    }
}
