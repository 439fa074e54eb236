/*
 * An IOException that carries a numeric code and a message for display.
 */
package com.example.mylibrary.net.exception;

import java.io.IOException;

/**
 * A failed request: its code and the message shown for it.
 */
public class BaseException extends IOException {
    private int code;
    private String displayMessage;

    /**
     * Leaves the code at 0 and both messages null.
     */
    public BaseException() {
    }

    /**
     * Here the display message starts equal to getMessage(). The setters below change only the
     * fields; getMessage() keeps the constructor's text.
     */
    public BaseException(int code, String message) {
        super(message);
        this.code = code;
        this.displayMessage = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
