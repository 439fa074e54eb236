/*
 * Observer base that handles errors by logging the message, converting the throwable through
 * ExceptionHandler and showing the result as a toast. Subclasses supply onSubscribe, onNext and
 * onComplete.
 */
package com.example.mylibrary.net.observer.base;

import android.content.Context;
import android.util.Log;

import com.example.mylibrary.net.exception.BaseException;
import com.example.mylibrary.net.observer.ExceptionHandler;

public abstract class ErrorObserver<T> extends BaseObserver<T> {
    private Context context;
    private ExceptionHandler handler;

    public ErrorObserver(Context context) {
        this.context = context;
        handler = new ExceptionHandler(context);
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null" for the log call.
        Log.e("requestLog-->", String.valueOf(e.getMessage()));
        BaseException baseException = handler.toBaseException(e);
        if (baseException != null) {
            handler.showToast(baseException);
        }
    }
}
