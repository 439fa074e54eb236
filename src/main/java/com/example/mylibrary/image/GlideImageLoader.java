/*
 * Bridges the project's image-loader interface to Glide. loadImage turns an ImageConfig into one
 * Glide request for its ImageView, and clearImage cancels requests on the configured views and can
 * empty Glide's disk and memory caches. Both entry points only cast the generic config and hand
 * off to the typed method, so any other BaseConfig subtype fails with a ClassCastException.
 */
package com.example.mylibrary.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.mylibrary.net.image.loader.BaseConfig;
import com.example.mylibrary.net.image.loader.ImageLoader2;
import com.example.mylibrary.net.image.loader.glide.GlideApp;
import com.example.mylibrary.net.image.loader.glide.GlideRequest;
import com.example.mylibrary.net.image.loader.glide.OptionsInitializer;
import dagger.internal.Preconditions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class GlideImageLoader implements ImageLoader2, OptionsInitializer {

    @Override
    public void clearImage(@Nullable Context context, @Nullable BaseConfig config) {
        // A null config survives the cast and is then rejected by the null check in
        // clearWithConfig.
        clearWithConfig(context, (ImageConfig) config);
    }

    @Override
    public void loadImage(@Nullable Context context, @Nullable BaseConfig config) {
        loadWithConfig(context, (ImageConfig) config);
    }

    public void loadWithConfig(@Nullable Context context, @Nullable ImageConfig config) {
        // Each check throws NullPointerException with its message before any Glide call is made.
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");

        GlideRequest<Drawable> requestBuilder = GlideApp.with(context).load(config.getUrl());

        // Maps the integer code to a disk cache strategy: 0 ALL, 1 NONE, 2 RESOURCE, 3 DATA, 4
        // AUTOMATIC. An unset builder value is 0, and any other number, such as 7 or -1, also
        // falls back to ALL.
        switch (config.getCacheStrategy()) {
            case 0:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case 1:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 2:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 3:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 4:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            default:
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }

        if (config.isCrossFade()) {
            requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        }
        if (config.isNoAnimation()) {
            requestBuilder.dontAnimate();
        }
        if (config.isNoTransform()) {
            requestBuilder.dontTransform();
        }
        // Added in the order rounding, blur, custom transformation; reordering changes the order
        // in which they are applied.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        // Only a positive radius adds rounding or blur, so the builder default of 0 applies
        // neither.
        if (config.hasRoundRadius()) {
            transformations.add(new RoundedCorners(config.getRoundRadius()));
        }
        if (config.hasBlurRadius()) {
            transformations.add(new BlurTransformation(config.getBlurRadius()));
        }
        if (config.getTransformation() != null) {
            transformations.add(config.getTransformation());
        }
        // With no radius and no custom transformation, transform is not called at all.
        if (!transformations.isEmpty()) {
            requestBuilder.transform(new MultiTransformation<>(transformations));
        }
        // Zero is treated as no resource, which is also the builder default for placeholder, error
        // and fallback images.
        if (config.getPlaceholder() != 0) {
            requestBuilder.placeholder(config.getPlaceholder());
        }
        if (config.getErrorRes() != 0) {
            requestBuilder.error(config.getErrorRes());
        }
        if (config.getFallbackRes() != 0) {
            requestBuilder.fallback(config.getFallbackRes());
        }

        // Starts the load into the ImageView, so every option above must be set before this call.
        requestBuilder.into(config.getImageView());
    }

    public void clearWithConfig(@Nullable final Context context, @Nullable ImageConfig config) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");

        // The main view is optional when clearing; a null view is skipped rather than rejected.
        if (config.getImageView() != null)
            GlideApp.get(context)
                    .getRequestManagerRetriever()
                    .get(context)
                    .clear(config.getImageView());

        // Clears each extra target view as well, looking up the request manager again for each
        // one.
        if (config.getTargets() != null && config.getTargets().length > 0)
            for (ImageView targetIm : config.getTargets())
                GlideApp.get(context).getRequestManagerRetriever().get(context).clear(targetIm);


        if (config.isClearDisk()) {
            // Glide requires disk cache clearing off the main thread, so it runs on the IO
            // scheduler, and the method returns before the clearing finishes.
            io.reactivex.Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    Glide.get(context).clearDiskCache();
                }
            })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }

        if (config.isClearMemory()) {
            // Memory clearing must run on the main thread, so it is posted to the Android main
            // scheduler rather than run inline.
            io.reactivex.Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {
                    Glide.get(context).clearMemory();
                }
            })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder options) {
        // Only logs; the GlideBuilder is left unchanged.
        Timber.i("applyGlideOptions");
    }


}
