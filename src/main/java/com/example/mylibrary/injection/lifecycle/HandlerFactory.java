/*
 * A stateless factory with one shared INSTANCE; each get() creates a new Handler bound to the main
 * looper.
 */
package com.example.mylibrary.injection.lifecycle;

import dagger.internal.Factory;

public final class HandlerFactory implements Factory<Handler> {
    private static final HandlerFactory INSTANCE = new HandlerFactory();

    @Override
    public Handler get() {
        return new Handler();
    }

    public static HandlerFactory create() {
        return INSTANCE;
    }
}
