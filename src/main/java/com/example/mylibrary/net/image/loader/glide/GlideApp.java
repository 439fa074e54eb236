package com.example.mylibrary.net.image.loader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

/**
 * The entry Glide's annotation processor would generate; written out here since no processor runs.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    public static Requests with(Context context) {
        return new Requests(context);
    }

    /** Starts typed requests on the context's RequestManager. */
    public static final class Requests {
        private final Context context;

        Requests(Context context) {
            this.context = context;
        }

        public GlideRequest<Drawable> load(String url) {
            Glide glide = Glide.get(context);
            GlideRequest<Drawable> request = new GlideRequest<>(glide, Glide.with(context), Drawable.class, context);
            request.load(url);
            return request;
        }
    }
}
