/*
 * Loads network images into ImageViews. Most methods build an ImageConfig and pass it to the
 * network service taken from the app component, and they differ only in which placeholder, error
 * and fallback images they set; the rounded variant calls Glide directly instead. Every method
 * returns without loading when the context or the view is null.
 */
package hk.fennono.tigercoach.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.mylibrary.image.ImageConfig;
import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.R;

/**
 * 图片加载器
 */
public class ImageLoader2 {

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // Only the URL and the target are set; placeholder, error and fallback images are left
        // unset in the config.
        DensityUtils.getAppComponent(context).getNetService().loadImage(context, ImageConfig.builder().url(url).target(imageView).build());
    }

    /**
     * 加载图片，自定义默认图
     *
     * @param context
     * @param url
     * @param imageView
     * @param resId
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int resId) {
        if (context == null || imageView == null) {
            return;
        }
        // resId serves as placeholder, error image and fallback.
        DensityUtils.getAppComponent(context).getNetService().loadImage(context, ImageConfig.builder().url(url)
                .placeholder(resId).errorRes(resId).fallbackRes(resId).target(imageView).build());
    }

    /**
     * 通过Glide加载带变换的图片
     *
     * @param context
     * @param url
     * @param imageView
     * @param radius
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius) {
        if (context == null || imageView == null) {
            return;
        }
        // Goes straight to Glide rather than through the app component's service. RoundedCorners
        // takes its radius in pixels, so a dp value must be converted first: 8dp at density 3 is
        // 24.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        Glide.with(context).load(url).apply(requestOptions).into(imageView);
    }


    /**
     * 加载广告图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void loadAdvertImage(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // Uses the advert logo as both placeholder and error image but, unlike
        // loadImageWithPlaceholder, sets no fallback image.
        DensityUtils.getAppComponent(context).getNetService().loadImage(context, ImageConfig.builder().url(url)
                .placeholder(R.mipmap.adver_logo)
                .errorRes(R.mipmap.adver_logo)
                .target(imageView).build());
    }

    /**
     * 加载图片，占位图与错误图使用同一资源
     *
     * @param context
     * @param url
     * @param imageView
     * @param size
     */
    public static void loadImageSized(Context context, String url, ImageView imageView, int size) {
        if (context == null || imageView == null) {
            return;
        }
        // The size argument is passed as the resource id for both the placeholder and the error
        // image, so it has to be a drawable or mipmap id.
        DensityUtils.getAppComponent(context).getNetService().loadImage(context, ImageConfig.builder().url(url)
                .placeholder(size).errorRes(size).target(imageView).build());
    }

}
