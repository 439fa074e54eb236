/*
 * Creates AppManagerImpl instances from four providers. Each get() takes a Retrofit, an RxCache,
 * the Application and a Cache.Builder and passes them to the AppManagerImpl constructor, which
 * builds its own service cache from the builder.
 */
package com.example.mylibrary.injection;

import android.app.Application;

import com.example.mylibrary.injection.cache.Cache;

import javax.inject.Provider;

import dagger.internal.Factory;
import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

/**
 * Holds only providers and reads them in get(), so the values are resolved when a manager is made,
 * not when the factory is made.
 */
public final class AppManagerFactory implements Factory<AppManagerImpl> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<RxCache> rxCacheProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Cache.Builder> cacheBuilderProvider;

    public AppManagerFactory(Provider<Retrofit> retrofitProvider, Provider<RxCache> rxCacheProvider,
                             Provider<Application> applicationProvider, Provider<Cache.Builder> cacheBuilderProvider) {
        this.retrofitProvider = retrofitProvider;
        this.rxCacheProvider = rxCacheProvider;
        this.applicationProvider = applicationProvider;
        this.cacheBuilderProvider = cacheBuilderProvider;
    }

    @Override
    public AppManagerImpl get() {
        // This makes a new manager on every call. Each manager has its own service cache, so a
        // service proxy created through one manager is not reused by another.
        return new AppManagerImpl(retrofitProvider.get(), rxCacheProvider.get(), applicationProvider.get(),
                cacheBuilderProvider.get());
    }

    /**
     * A static shortcut for the constructor. It returns a new factory each time because each
     * factory keeps the providers it was given.
     */
    public static AppManagerFactory create(Provider<Retrofit> retrofitProvider, Provider<RxCache> rxCacheProvider,
                                           Provider<Application> applicationProvider,
                                           Provider<Cache.Builder> cacheBuilderProvider) {
        return new AppManagerFactory(retrofitProvider, rxCacheProvider, applicationProvider, cacheBuilderProvider);
    }
}
