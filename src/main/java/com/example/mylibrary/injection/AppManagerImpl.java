/*
 * Hands out Retrofit service proxies. Each interface is created once through retrofit.create and
 * kept in a size-bounded cache keyed by the interface's class name. obtainService simply forwards
 * to obtainRetrofitService.
 */
package com.example.mylibrary.injection;

import android.app.Application;

import com.example.mylibrary.injection.cache.Cache;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

/**
 * Creates each Retrofit service once and keeps it in a cache.
 */
public class AppManagerImpl implements AppManager {
    private final Retrofit retrofit;
    private final RxCache rxCache;
    private final Application application;
    private final Cache<String, Object> serviceCache;

    public AppManagerImpl(Retrofit retrofit, RxCache rxCache, Application application, Cache.Builder cacheBuilder) {
        this.retrofit = retrofit;
        this.rxCache = rxCache;
        this.application = application;
        // Each manager gets its own cache from the builder. With Cache.Builder.DEFAULT that is an
        // LruCache of MAX_CACHE_SIZE entries, so a service that goes unused for long can be
        // evicted and later recreated.
        this.serviceCache = cacheBuilder.build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        // The key is getName(), e.g. "com.example.Api". The cast is unchecked because the cache
        // stores Object values.
        T instance = (T) serviceCache.get(service.getName());
        if (instance == null) {
            instance = retrofit.create(service);
            serviceCache.put(service.getName(), instance);
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    @Override
    public <T> T obtainService(Class<T> service) {
        return obtainRetrofitService(service);
    }
}
