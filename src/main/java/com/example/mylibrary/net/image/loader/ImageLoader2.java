/*
 * Contract for interchangeable image loaders: one call starts loading the image described by a
 * config, the other clears it.
 */
package com.example.mylibrary.net.image.loader;

import android.content.Context;
import android.support.annotation.Nullable;

/**
 * An image loading strategy.
 */
public interface ImageLoader2 {
    /**
     * Implementations must accept a null context or config, as the annotations allow.
     */
    void loadImage(@Nullable Context context, @Nullable BaseConfig config);

    void clearImage(@Nullable Context context, @Nullable BaseConfig config);
}
