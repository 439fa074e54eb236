package com.example.mylibrary.net.image.loader.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

/**
 * Adjusts Glide's options when it is built.
 */
public interface OptionsInitializer {
    void applyOptions(@NonNull Context context, @NonNull GlideBuilder options);
}
