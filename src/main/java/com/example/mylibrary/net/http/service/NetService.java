/*
 * Forwards image load and clear requests to the ImageLoader2 strategy it was built with, adding no
 * logic of its own.
 */
package com.example.mylibrary.net.http.service;

import android.content.Context;

import com.example.mylibrary.net.image.loader.BaseConfig;
import com.example.mylibrary.net.image.loader.ImageLoader2;

/**
 * Loads images through the configured strategy.
 */
public class NetService {
    private final ImageLoader2 strategy;

    public NetService(ImageLoader2 strategy) {
        this.strategy = strategy;
    }

    public void loadImage(Context context, BaseConfig config) {
        strategy.loadImage(context, config);
    }

    /**
     * Named clear here but calls the strategy's clearImage with the same arguments.
     */
    public void clear(Context context, BaseConfig config) {
        strategy.clearImage(context, config);
    }
}
