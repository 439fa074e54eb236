/*
 * Stand-in for RxErrorHandler's ResponseErrorListener.
 */
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    ResponseErrorListener EMPTY = new ResponseErrorListener() {
        @Override
        public void handleResponseError(Context context, Throwable t) {
        }
    };

    void handleResponseError(Context context, Throwable t);
}
