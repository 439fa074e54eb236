/*
 * Supplies the cache directory set on AppModule, or the application's own cache directory when
 * none was set; the application provider is read on each get.
 */
package com.example.mylibrary.di.module;

import android.app.Application;
import java.io.File;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The cache directory.
 */
public final class CacheFileModule {
    private CacheFileModule() {
    }

    public static Factory<File> provideCacheFile(final AppModule module, final Provider<Application> application) {
        return new Factory<File>() {
            @Override
            public File get() {
                return module.cacheFile(application.get());
            }
        };
    }
}
