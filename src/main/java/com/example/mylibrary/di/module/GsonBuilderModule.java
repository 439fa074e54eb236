/*
 * Supplies AppModule's Gson hook, whose configGson leaves the builder as it is; GsonModule calls
 * the hook on a fresh builder before creating the Gson.
 */
package com.example.mylibrary.di.module;


import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The app's Gson configuration.
 */
public final class GsonBuilderModule {
    private GsonBuilderModule() {
    }

    public static Factory<GlobalModule.GsonBuilder> provideGsonBuilder(final AppModule module) {
        return new Factory<GlobalModule.GsonBuilder>() {
            @Override
            public GlobalModule.GsonBuilder get() {
                return module.gsonConfig();
            }
        };
    }
}
