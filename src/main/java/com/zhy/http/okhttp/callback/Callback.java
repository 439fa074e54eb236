package com.zhy.http.okhttp.callback;

import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What happens to a request's answer: parsed on the network thread, handed over on the main thread.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** The text shown for a failed request: its HTTP status where there was an answer, else the error. */
    public String getErrorMessage(Exception e, Response response) {
        if (response != null) {
            return response.code() + " " + response.message();
        }
        return e == null || TextUtils.isEmpty(e.getMessage()) ? "request failed" : e.getMessage();
    }

    public static final Callback CALLBACK_DEFAULT = new Callback() {
        @Override
        public Object parseNetworkResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onError(Call call, Response response, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };
}
