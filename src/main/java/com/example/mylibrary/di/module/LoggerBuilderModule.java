/*
 * Supplies AppModule's Retrofit hook under the LoggerBuilder type; each get makes a new hook whose
 * configRetrofit leaves the builder unchanged.
 */
package com.example.mylibrary.di.module;


import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The app's Retrofit configuration.
 */
public final class LoggerBuilderModule {
    private LoggerBuilderModule() {
    }

    public static Factory<RepositoryModule.LoggerBuilder> provideLoggerBuilder(final AppModule module) {
        return new Factory<RepositoryModule.LoggerBuilder>() {
            @Override
            public RepositoryModule.LoggerBuilder get() {
                return module.retrofitConfig();
            }
        };
    }
}
