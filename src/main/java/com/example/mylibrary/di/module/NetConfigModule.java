/*
 * Supplies AppModule's response handler, null when responseHandler was never called, so each
 * consumer of it has to accept null; OkHttpClientModule takes it as a provider.
 */
package com.example.mylibrary.di.module;

import com.example.mylibrary.net.ResponseHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The app's response handler, or null.
 */
public final class NetConfigModule {
    private NetConfigModule() {
    }

    public static Factory<ResponseHandler> provideNetConfig(final AppModule module) {
        return new Factory<ResponseHandler>() {
            @Override
            public ResponseHandler get() {
                return module.responseHandler();
            }
        };
    }
}
