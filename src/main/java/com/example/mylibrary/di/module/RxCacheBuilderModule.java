/*
 * Wraps an AppModule's disk cache configuration in a Factory. Each get() asks the module for
 * rxCacheConfig() again instead of keeping the first result.
 */
package com.example.mylibrary.di.module;


import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The disk cache configuration.
 */
public final class RxCacheBuilderModule {
    private RxCacheBuilderModule() {
    }

    public static Factory<RepositoryModule.RxCacheBuilder> provideRxCacheBuilder(final AppModule module) {
        return new Factory<RepositoryModule.RxCacheBuilder>() {
            @Override
            public RepositoryModule.RxCacheBuilder get() {
                return module.rxCacheConfig();
            }
        };
    }
}
