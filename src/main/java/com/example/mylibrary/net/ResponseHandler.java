package com.example.mylibrary.net;

import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sees every response after it is logged, with its body as text where it is readable.
 */
public interface ResponseHandler {
    Response handle(@Nullable String body, Interceptor.Chain chain, Response response) throws IOException;
}
