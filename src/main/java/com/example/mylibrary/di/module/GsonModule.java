/*
 * Builds a new Gson on every get from a fresh GsonBuilder that the configured hook may adjust
 * first.
 */
package com.example.mylibrary.di.module;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The app's Gson, after the app's adjustments.
 */
public final class GsonModule {
    private GsonModule() {
    }

    public static Factory<Gson> provideGson(final Provider<Application> application,
                                            final Provider<GlobalModule.GsonBuilder> config) {
        return new Factory<Gson>() {
            @Override
            public Gson get() {
                com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                // The hook runs before create so its settings end up in the built Gson; a hook
                // that changes nothing, such as AppModule's, yields Gson's defaults.
                config.get().configGson(application.get(), builder);
                return builder.create();
            }
        };
    }
}
