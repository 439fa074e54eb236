/*
 * Supplies AppModule's request logger, one shared static instance that writes each request and
 * response as a Timber debug line tagged Constants.LOG_PREFIX.
 */
package com.example.mylibrary.di.module;

import com.example.mylibrary.net.log.RequestLogger;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The logger of requests and responses.
 */
public final class LogConfigModule {
    private LogConfigModule() {
    }

    public static Factory<RequestLogger> provideLogConfig(final AppModule module) {
        return new Factory<RequestLogger>() {
            @Override
            public RequestLogger get() {
                return module.requestLogger();
            }
        };
    }
}
