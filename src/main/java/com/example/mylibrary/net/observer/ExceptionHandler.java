/*
 * Turns any error from a network call into a BaseException with a code and a display message, and
 * can show that message as a toast. ErrorObserver uses it in onError.
 */
package com.example.mylibrary.net.observer;

import android.content.Context;
import android.widget.Toast;

import com.example.mylibrary.net.exception.ApiException;
import com.example.mylibrary.net.exception.BaseException;
import com.example.mylibrary.net.exception.ErrorMessages;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

public class ExceptionHandler {

    private Context context;

    public ExceptionHandler(Context context) {
        this.context = context;
    }

    public BaseException toBaseException(Throwable e) {
        BaseException baseException = new BaseException();
        // The checks run in order and the first match wins; any throwable not listed gets code 4.
        if (e instanceof HttpException) {
            baseException.setCode(2);
        } else if (e instanceof SocketException) {
            baseException.setCode(8);
        } else if (e instanceof JSONException) {
            baseException.setCode(3);
        } else if (e instanceof ApiException) {
            // An ApiException keeps the server's own code, so a Code of 460 reaches ErrorMessages
            // and maps to the phone-already-bound text.
            baseException.setCode(((ApiException) e).getCode());
        } else if (e instanceof SocketTimeoutException) {
            baseException.setCode(7);
        } else {
            baseException.setCode(4);
        }
        // The message is empty unless ErrorMessages has a case for the code.
        baseException.setDisplayMessage(ErrorMessages.getMessage(context, baseException.getCode()));
        return baseException;
    }

    public void showToast(BaseException exception) {
        Toast.makeText(context, exception.getDisplayMessage(), Toast.LENGTH_SHORT).show();
    }
}
