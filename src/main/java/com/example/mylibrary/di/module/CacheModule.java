/*
 * Builds a String-to-Object cache with the Cache.Builder from the given provider, reading that
 * provider and calling build on every get.
 */
package com.example.mylibrary.di.module;

import com.example.mylibrary.injection.cache.Cache;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The application-wide in-memory cache.
 */
public final class CacheModule {
    private CacheModule() {
    }

    public static Factory<Cache<String, Object>> provideCache(final Provider<Cache.Builder> builder) {
        return new Factory<Cache<String, Object>>() {
            @Override
            public Cache<String, Object> get() {
                return builder.get().<String, Object>build();
            }
        };
    }
}
