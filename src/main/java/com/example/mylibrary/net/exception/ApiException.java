/*
 * Exception carrying a server error code and message, handed to BaseException.
 */
package com.example.mylibrary.net.exception;

public class ApiException extends BaseException {

    public ApiException(int errCode, String detailMessage) {
        super(errCode, detailMessage);
    }

}
