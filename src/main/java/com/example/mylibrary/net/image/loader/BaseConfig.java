package com.example.mylibrary.net.image.loader;

import android.widget.ImageView;

/**
 * What every image request names: the URL, the view and the placeholder and error images.
 */
public abstract class BaseConfig {
    protected String url;
    protected ImageView imageView;
    protected int placeholder;
    protected int errorRes;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorRes() {
        return errorRes;
    }
}
