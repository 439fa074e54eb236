package com.example.mylibrary.di.module;

import android.content.Context;

import dagger.Module;

/**
 * Global configuration hooks.
 */
@Module
public abstract class GlobalModule {

    /** Adjusts the Gson builder before the app's Gson is made. */
    public interface GsonBuilder {
        void configGson(Context context, com.google.gson.GsonBuilder builder);
    }
}
