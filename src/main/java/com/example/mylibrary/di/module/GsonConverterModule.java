/*
 * Supplies AppModule's okHttpConfig hook, whose configOkhttp changes nothing; OkHttpClientModule
 * calls it last, after timeouts, interceptors and dispatcher are set.
 */
package com.example.mylibrary.di.module;


import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The app's OkHttp configuration.
 */
public final class GsonConverterModule {
    private GsonConverterModule() {
    }

    public static Factory<RepositoryModule.ConverterFactory> provideGsonConverter(final AppModule module) {
        return new Factory<RepositoryModule.ConverterFactory>() {
            @Override
            public RepositoryModule.ConverterFactory get() {
                return module.okHttpConfig();
            }
        };
    }
}
