/*
 * Supplies AppModule's own interceptor list, the same object rather than a copy, so interceptors
 * added to AppModule before a client is built are in it, in the order they were added.
 */
package com.example.mylibrary.di.module;

import java.util.List;
import okhttp3.Interceptor;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The app's own interceptors.
 */
public final class InterceptorsModule {
    private InterceptorsModule() {
    }

    public static Factory<List<Interceptor>> provideInterceptors(final AppModule module) {
        return new Factory<List<Interceptor>>() {
            @Override
            public List<Interceptor> get() {
                return module.interceptors();
            }
        };
    }
}
