/*
 * Stand-in for RxCache (io.rx_cache2), which no registry serves: the app's code only builds it in
 * its cache folder and hands it on; nothing reads from it.
 */
package io.rx_cache2.internal;

import java.io.File;

public final class RxCache {
    private final File cacheDirectory;

    public RxCache(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    public File getCacheDirectory() {
        return cacheDirectory;
    }
}
