/*
 * Supplies AppModule's parsed base URL, built from Constants.BASE_URL when none was given; it is
 * null when the given string could not be parsed.
 */
package com.example.mylibrary.di.module;

import okhttp3.HttpUrl;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The base URL of every API call.
 */
public final class CookieJarModule {
    private CookieJarModule() {
    }

    public static Factory<HttpUrl> provideCookieJar(final AppModule module) {
        return new Factory<HttpUrl>() {
            @Override
            public HttpUrl get() {
                return module.baseUrl();
            }
        };
    }
}
