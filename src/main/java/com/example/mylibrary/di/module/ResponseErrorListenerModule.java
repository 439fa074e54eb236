/*
 * Supplies the error listener set on AppModule, or ResponseErrorListener.EMPTY when none was set;
 * a null passed to responseErrorListener is passed on as null.
 */
package com.example.mylibrary.di.module;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Where request errors go.
 */
public final class ResponseErrorListenerModule {
    private ResponseErrorListenerModule() {
    }

    public static Factory<ResponseErrorListener> provideResponseErrorListener(final AppModule module) {
        return new Factory<ResponseErrorListener>() {
            @Override
            public ResponseErrorListener get() {
                return module.responseErrorListener();
            }
        };
    }
}
