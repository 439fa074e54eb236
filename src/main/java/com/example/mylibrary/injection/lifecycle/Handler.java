package com.example.mylibrary.injection.lifecycle;

/**
 * Posts work to the main thread for the activities' lifecycle.
 */
public class Handler extends android.os.Handler {
    public Handler() {
        super(android.os.Looper.getMainLooper());
    }
}
