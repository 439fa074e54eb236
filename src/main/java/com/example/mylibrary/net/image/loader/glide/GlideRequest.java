/*
 * A RequestBuilder subtype with a package-private constructor, so only code in this package, such
 * as GlideApp.Requests.load, can create one.
 */
package com.example.mylibrary.net.image.loader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The typed request Glide's annotation processor would generate.
 */
public class GlideRequest<T> extends RequestBuilder<T> {

    /**
     * Passes every argument straight to RequestBuilder.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
