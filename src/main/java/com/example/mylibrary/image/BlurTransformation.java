/*
 * Glide bitmap transformation that blurs each loaded bitmap with a fixed radius. That radius also
 * feeds the disk cache key, equals and hashCode, so results for different radii are cached apart.
 */
package com.example.mylibrary.image;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.IntRange;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.mylibrary.util.BlurUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 模糊变换
 */

public class BlurTransformation extends BitmapTransformation {
    private static final String TRANSFORM_ID = "com.example.mylibrary.c.a";
    private static final byte[] ID_BYTES;

    static {
        // Encoded once, since updateDiskCacheKey writes the same bytes on every call.
        ID_BYTES = TRANSFORM_ID.getBytes(Key.CHARSET);
    }

    public static final int DEFAULT_RADIUS = 15;
    private int radius = DEFAULT_RADIUS;

    public BlurTransformation(@IntRange(from = 0) int radius) {
        super();
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Appends the radius as four big-endian bytes, so radius 15 and radius 16 produce
        // different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return BlurUtils.blurBitmap(toTransform, radius, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Depends only on radius, matching equals; for radius 15 it is 31 times the identifier's
        // hash plus 15.
        return 31 * TRANSFORM_ID.hashCode() + radius;
    }
}
