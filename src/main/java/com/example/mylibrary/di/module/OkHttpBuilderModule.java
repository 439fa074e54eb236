/*
 * Supplies a new, unconfigured OkHttpClient.Builder on every get; OkHttpClientModule sets
 * timeouts, interceptors and dispatcher on it before building the client.
 */
package com.example.mylibrary.di.module;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A fresh OkHttp builder.
 */
public final class OkHttpBuilderModule {
    private OkHttpBuilderModule() {
    }

    public static Factory<OkHttpClient.Builder> provideOkHttpBuilder() {
        return new Factory<OkHttpClient.Builder>() {
            @Override
            public OkHttpClient.Builder get() {
                return new OkHttpClient.Builder();
            }
        };
    }
}
