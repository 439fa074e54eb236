/*
 * Builds a new NetService on each get(), asking the provider for a strategy every time. Whether
 * services share one loader depends on that provider.
 */
package com.example.mylibrary.net.http.service;

import com.example.mylibrary.net.image.loader.ImageLoader2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetServiceFactory implements Factory<NetService> {
    private final Provider<ImageLoader2> strategyProvider;

    public NetServiceFactory(Provider<ImageLoader2> strategyProvider) {
        this.strategyProvider = strategyProvider;
    }

    @Override
    public NetService get() {
        return new NetService(strategyProvider.get());
    }

    /**
     * A static shortcut for the constructor; every call returns a new factory.
     */
    public static NetServiceFactory create(Provider<ImageLoader2> strategyProvider) {
        return new NetServiceFactory(strategyProvider);
    }
}
