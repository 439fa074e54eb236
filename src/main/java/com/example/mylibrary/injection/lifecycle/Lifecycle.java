package com.example.mylibrary.injection.lifecycle;

/**
 * The lifecycle helper each BaseActivity is handed.
 */
public class Lifecycle {
    private final Handler handler;

    public Lifecycle(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
