/*
 * Builds the app's Retrofit on demand. Each get() takes a fresh builder from its provider, sets
 * the base URL, the HTTP client and a Gson converter, and lets the LoggerBuilder adjust that
 * builder before build() runs.
 */
package com.example.mylibrary.di.module;

import android.app.Application;

import com.example.mylibrary.net.log.GsonConverterFactory;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app's Retrofit: its base URL, client and the framework's Gson converter, which turns a
 * Code other than 200 into an ApiException.
 */
public final class RetrofitModule {
    private RetrofitModule() {
    }

    public static Factory<Retrofit> provideRetrofit(
            final Provider<Application> application,
            final Provider<RepositoryModule.LoggerBuilder> config,
            final Provider<Retrofit.Builder> builder,
            final Provider<OkHttpClient> client,
            final Provider<HttpUrl> baseUrl,
            final Provider<Gson> gson) {
        // Every get() reads each provider again and calls build(), so each call yields a new
        // Retrofit.
        return new Factory<Retrofit>() {
            @Override
            public Retrofit get() {
                Retrofit.Builder b = builder.get()
                        .baseUrl(baseUrl.get())
                        .client(client.get())
                        .addConverterFactory(GsonConverterFactory.create(gson.get()));
                // This runs after the URL, client and converter are set, so configRetrofit can add
                // to or replace them. It must run before build() for its changes to count.
                config.get().configRetrofit(application.get(), b);
                return b.build();
            }
        };
    }
}
