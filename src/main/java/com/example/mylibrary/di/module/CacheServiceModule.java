/*
 * Supplies AppModule's image loader on each get: the one set there, or else a new GlideImageLoader
 * per call, so unset loaders are not shared between callers.
 */
package com.example.mylibrary.di.module;

import com.example.mylibrary.net.image.loader.ImageLoader2;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The image loading strategy.
 */
public final class CacheServiceModule {
    private CacheServiceModule() {
    }

    public static Factory<ImageLoader2> provideCacheService(final AppModule module) {
        return new Factory<ImageLoader2>() {
            @Override
            public ImageLoader2 get() {
                return module.imageLoader();
            }
        };
    }
}
