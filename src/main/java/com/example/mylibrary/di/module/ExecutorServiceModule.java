/*
 * Supplies AppModule's executor service, a fresh cached thread pool on every get;
 * OkHttpClientModule uses it to back the client's Dispatcher.
 */
package com.example.mylibrary.di.module;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The thread pool of the network client.
 */
public final class ExecutorServiceModule {
    private ExecutorServiceModule() {
    }

    public static Factory<ExecutorService> provideExecutorService(final AppModule module) {
        return new Factory<ExecutorService>() {
            @Override
            public ExecutorService get() {
                return module.executorService();
            }
        };
    }
}
