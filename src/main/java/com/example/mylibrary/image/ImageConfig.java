/*
 * Settings for one image load or clear request, created only through the nested Builder, whose
 * build copies every builder field into a new config. The url, main view, placeholder and error
 * resource are assigned to fields inherited from BaseConfig; the rest live here and are exposed
 * through getters and has-checks. All numeric options default to 0 and all flags to false, which
 * the loader reads as unset or off.
 */
package com.example.mylibrary.image;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.mylibrary.net.image.loader.BaseConfig;

/**
 * 图片属性配置
 */
public class ImageConfig extends BaseConfig {

    private int fallbackRes;//备用图
    /**
     * Integer code read by the loader: 0 through 4 pick a Glide disk cache strategy, and any other
     * value behaves like 0.
     */
    private int cacheStrategy;//缓存策略
    private int roundRadius;//圆角
    private int blurRadius;//模糊
    @Deprecated
    private BitmapTransformation transformation;//变换
    /**
     * Extra views cleared alongside the main view; the loader ignores them when loading.
     */
    private ImageView[] targets;//targets
    private boolean crossFade;
    private boolean noAnimation;
    private boolean noTransform;
    private boolean clearMemory;
    private boolean clearDisk;

    /**
     * Copies the builder's values, so changing the builder after build does not alter this config,
     * except that the targets array and transformation are the same objects the builder holds.
     */
    private ImageConfig(Builder builder) {
        url = builder.url;
        imageView = builder.target;
        placeholder = builder.placeholder;
        errorRes = builder.errorRes;
        fallbackRes = builder.fallbackRes;
        cacheStrategy = builder.cacheStrategy;
        roundRadius = builder.roundRadius;
        blurRadius = builder.blurRadius;
        transformation = builder.transformation;
        targets = builder.targets;
        crossFade = builder.crossFade;
        noAnimation = builder.noAnimation;
        noTransform = builder.noTransform;
        clearMemory = builder.clearMemory;
        clearDisk = builder.clearDisk;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public BitmapTransformation getTransformation() {
        return transformation;
    }

    public ImageView[] getTargets() {
        return targets;
    }

    public boolean isClearMemory() {
        return clearMemory;
    }

    public boolean isClearDisk() {
        return clearDisk;
    }

    public int getFallbackRes() {
        return fallbackRes;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    /**
     * Zero or negative counts as no blur, so the loader adds a blur only for radius 1 and up.
     */
    public boolean hasBlurRadius() {
        return blurRadius > 0;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    /**
     * Same rule as hasBlurRadius: roundRadius 0 means no rounding transformation.
     */
    public boolean hasRoundRadius() {
        return roundRadius > 0;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isNoAnimation() {
        return noAnimation;
    }

    public boolean isNoTransform() {
        return noTransform;
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Fluent setters each store one value and return the same builder, so calls chain, and a later
     * call to the same setter overwrites the earlier value.
     */
    public final static class Builder {
        private String url;
        private ImageView target;
        private int placeholder;
        private int errorRes;
        private int fallbackRes;
        private int cacheStrategy;
        private int roundRadius;
        private int blurRadius;
        @Deprecated
        private BitmapTransformation transformation;
        private ImageView[] targets;
        private boolean crossFade;
        private boolean noAnimation;
        private boolean noTransform;
        private boolean clearMemory;
        private boolean clearDisk;

        /**
         * Private, so builders come only from ImageConfig.builder().
         */
        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorRes(int errorRes) {
            this.errorRes = errorRes;
            return this;
        }

        public Builder fallbackRes(int fallbackRes) {
            this.fallbackRes = fallbackRes;
            return this;
        }

        public Builder target(ImageView target) {
            this.target = target;
            return this;
        }

        /**
         * Takes the loader's integer code; see the mapping in GlideImageLoader.
         */
        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        /**
         * 圆角
         *
         * @param roundRadius 圆角幅度
         */
        public Builder roundRadius(int roundRadius) {
            this.roundRadius = roundRadius;
            return this;
        }

        /**
         * 模糊
         *
         * @param blurRadius 模糊半径
         */
        public Builder blurRadius(int blurRadius) {
            this.blurRadius = blurRadius;
            return this;
        }

        /**
         * Still honoured by the loader, which applies it after rounding and blur.
         */
        @Deprecated
        public Builder transformation(BitmapTransformation transformation) {
            this.transformation = transformation;
            return this;
        }

        /**
         * targets
         * 清除时一并清除的 ImageView
         */
        public Builder targets(ImageView... targets) {
            // Keeps the varargs array itself; calling targets() with no arguments stores an empty
            // array, which the loader skips.
            this.targets = targets;
            return this;
        }

        /**
         * 渐变过渡
         */
        public Builder crossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        /**
         * 没有动画
         *
         * @param noAnimation true 没有动画
         */
        public Builder noAnimation(boolean noAnimation) {
            this.noAnimation = noAnimation;
            return this;
        }

        /**
         * 没有转换
         */
        public Builder noTransform(boolean noTransform) {
            this.noTransform = noTransform;
            return this;
        }

        /**
         * 清除内存缓存
         *
         * @param clearMemory true 清除内存缓存
         */
        public Builder clearMemory(boolean clearMemory) {
            this.clearMemory = clearMemory;
            return this;
        }

        /**
         * 清除磁盘缓存
         *
         * @param clearDisk true 清除磁盘缓存
         */
        public Builder clearDisk(boolean clearDisk) {
            this.clearDisk = clearDisk;
            return this;
        }

        /**
         * May be called more than once; each call yields a new config with the builder's current
         * values.
         */
        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }


}
