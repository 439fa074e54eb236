/*
 * Every get yields Cache.Builder.DEFAULT, whatever AppModule or the application hold, so the app's
 * settings do not change how in-memory caches are made.
 */
package com.example.mylibrary.di.module;

import android.app.Application;
import com.example.mylibrary.injection.cache.Cache;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * How in-memory caches are made.
 */
public final class CacheBuilderModule {
    private CacheBuilderModule() {
    }

    public static Factory<Cache.Builder> provideCacheBuilder(final AppModule module, final Provider<Application> application) {
        return new Factory<Cache.Builder>() {
            @Override
            public Cache.Builder get() {
                return Cache.Builder.DEFAULT;
            }
        };
    }
}
