/*
 * Builds an RxErrorHandler from the application and a ResponseErrorListener. Both come from
 * providers read on every get(), so each call makes a new handler.
 */
package com.example.mylibrary.di.module;

import android.app.Application;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The error handler of every subscription.
 */
public final class RxErrorHandlerModule {
    private RxErrorHandlerModule() {
    }

    public static Factory<RxErrorHandler> provideRxErrorHandler(final Provider<Application> application, final Provider<ResponseErrorListener> listener) {
        return new Factory<RxErrorHandler>() {
            @Override
            public RxErrorHandler get() {
                // with() binds the handler to the application. The listener is where the handler
                // sends the failures it catches.
                return RxErrorHandler.builder().with(application.get()).responseErrorListener(listener.get()).build();
            }
        };
    }
}
