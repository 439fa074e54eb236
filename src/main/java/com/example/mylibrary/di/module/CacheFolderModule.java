/*
 * Supplies the folder named Constants.CACHE_NAME inside the directory from the cacheFile provider,
 * returning what StorageUtils.ensureDir gives for it; the provider is read anew on each get.
 */
package com.example.mylibrary.di.module;

import com.example.mylibrary.util.StorageUtils;
import java.io.File;
import com.example.mylibrary.config.Constants;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The disk cache folder inside the cache directory.
 */
public final class CacheFolderModule {
    private CacheFolderModule() {
    }

    public static Factory<File> provideCacheFolder(final Provider<File> cacheFile) {
        return new Factory<File>() {
            @Override
            public File get() {
                return StorageUtils.ensureDir(new File(cacheFile.get(), Constants.CACHE_NAME));
            }
        };
    }
}
