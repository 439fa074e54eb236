/*
 * Runs requests built by GetBuilder and PostFormBuilder on one OkHttpClient and moves their
 * results to the main thread. execute enqueues the call; on OkHttp's thread onResponse checks for
 * cancellation, lets the callback validate the response, then parses it, and each outcome is
 * posted through delivery, a main-looper Handler, as onError or onResponse followed by onAfter.
 * The response body is closed after parsing, so parseNetworkResponse must read everything it needs
 * before returning. getInstance lazily creates a shared instance with a default client;
 * FileCallBack posts its progress through that instance's delivery.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Runs the requests of the request package on one OkHttp client and hands their results to the
 * callbacks on the main thread.
 */
public class OkHttpUtils {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile OkHttpUtils instance;
    private final OkHttpClient okHttpClient;
    private final Executor delivery;

    public OkHttpUtils(OkHttpClient okHttpClient) {
        // A null client falls back to a new default OkHttpClient.
        this.okHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
        final Handler handler = new Handler(Looper.getMainLooper());
        this.delivery = new Executor() {
            @Override
            public void execute(Runnable command) {
                // Posting rather than running inline puts every callback on the main thread, in
                // the order the posts were made.
                handler.post(command);
            }
        };
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public Executor getDelivery() {
        return delivery;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    @SuppressWarnings("unchecked")
    public void execute(final RequestCall requestCall, Callback callback) {
        // A null callback becomes CALLBACK_DEFAULT, which parses to null and ignores results, so
        // the code below needs no null checks.
        final Callback finalCallback = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        // Read once here and passed to every callback method, so callers can tell concurrent
        // requests apart.
        final int id = requestCall.getOkHttpRequest().getId();
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure: no response exists, so onError gets a null response.
                sendFailResult(call, null, e, finalCallback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call cancelled after its response arrived is reported as an error and not
                    // parsed.
                    if (call.isCanceled()) {
                        sendFailResult(call, response, new IOException("Canceled!"), finalCallback, id);
                        return;
                    }
                    if (!finalCallback.validateReponse(response, id)) {
                        sendFailResult(call, response, new IOException("request failed , reponse's code is : " + response.code()), finalCallback, id);
                        return;
                    }
                    // Parsing runs here on OkHttp's thread; an exception from it is turned into
                    // onError by the catch below.
                    Object result = finalCallback.parseNetworkResponse(response, id);
                    sendSuccessResult(result, finalCallback, id);
                } catch (Exception e) {
                    sendFailResult(call, response, e, finalCallback, id);
                } finally {
                    // Closed on every path, errors included, to release the connection.
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFailResult(final Call call, final Response response, final Exception e, final Callback callback, final int id) {
        delivery.execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e, id);
                // onAfter follows onError here and onResponse below, so it comes last whatever the
                // outcome.
                callback.onAfter(id);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResult(final Object object, final Callback callback, final int id) {
        delivery.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object, id);
                callback.onAfter(id);
            }
        });
    }
}
