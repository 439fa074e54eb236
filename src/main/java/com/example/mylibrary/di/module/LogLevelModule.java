/*
 * Supplies the log level set on AppModule, RequestInterceptor.Level.NONE unless logLevel was
 * called; it is read again on every get, so it reflects the latest setting.
 */
package com.example.mylibrary.di.module;

import com.example.mylibrary.net.log.RequestInterceptor;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * How much of each exchange is logged.
 */
public final class LogLevelModule {
    private LogLevelModule() {
    }

    public static Factory<RequestInterceptor.Level> provideLogLevel(final AppModule module) {
        return new Factory<RequestInterceptor.Level>() {
            @Override
            public RequestInterceptor.Level get() {
                return module.logLevel();
            }
        };
    }
}
