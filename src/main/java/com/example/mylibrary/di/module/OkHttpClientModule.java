/*
 * Assembles the OkHttp client on each get from the builder provider: it sets the timeouts, adds
 * the interceptors and the dispatcher, then lets the configured hook adjust the builder before
 * building.
 */
package com.example.mylibrary.di.module;

import android.app.Application;

import com.example.mylibrary.config.Constants;
import com.example.mylibrary.net.ResponseHandler;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import dagger.internal.Factory;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's OkHttp client: timeouts, the logging interceptor, the app's interceptors and its
 * thread pool, then the app's own adjustments.
 */
public final class OkHttpClientModule {
    private OkHttpClientModule() {
    }

    public static Factory<OkHttpClient> provideOkHttpClient(
            final Provider<Application> application,
            final Provider<RepositoryModule.ConverterFactory> config,
            final Provider<OkHttpClient.Builder> builder,
            final Provider<Interceptor> requestInterceptor,
            final Provider<List<Interceptor>> interceptors,
            final Provider<ResponseHandler> responseHandler,
            final Provider<ExecutorService> executorService) {
        return new Factory<OkHttpClient>() {
            @Override
            public OkHttpClient get() {
                // All three timeouts take the same Constants.TIMEOUT_SECONDS value, counted in
                // seconds.
                OkHttpClient.Builder b = builder.get()
                        .connectTimeout(Constants.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .readTimeout(Constants.TIMEOUT_SECONDS, TimeUnit.SECONDS)
                        .writeTimeout(Constants.TIMEOUT_SECONDS, TimeUnit.SECONDS);
                // Application interceptors run in the order added, so the app's list, in its own
                // order, comes before the request interceptor.
                for (Interceptor interceptor : interceptors.get()) {
                    b.addInterceptor(interceptor);
                }
                // Added last, this interceptor sees each request after the app's interceptors have
                // changed it.
                b.addInterceptor(requestInterceptor.get());
                b.dispatcher(new Dispatcher(executorService.get()));
                // The hook runs after every setting above, so anything it sets overrides those
                // timeouts, interceptors or that dispatcher.
                config.get().configOkhttp(application.get(), b);
                return b.build();
            }
        };
    }
}
