/*
 * Makes a new RxCache on every get, built only from the folder the cacheFolder provider returns at
 * that moment, so that folder alone decides where cached data is kept on disk.
 */
package com.example.mylibrary.di.module;

import android.app.Application;

import com.google.gson.Gson;

import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;
import io.rx_cache2.internal.RxCache;

/**
 * The disk cache of the repository, in the cache folder.
 */
public final class DiskCacheModule {
    private DiskCacheModule() {
    }

    public static Factory<RxCache> provideDiskCache(final Provider<Application> application,
                                                    final Provider<RepositoryModule.RxCacheBuilder> config,
                                                    final Provider<File> cacheFolder,
                                                    final Provider<Gson> gson) {
        return new Factory<RxCache>() {
            @Override
            public RxCache get() {
                return new RxCache(cacheFolder.get());
            }
        };
    }
}
