/*
 * Dagger-style factory that builds a new AppDelegate on each request and fills it through the
 * static setters of AppDelegateMembersInjector. The data source, application and cache are
 * resolved from their providers at build time. Both fragment lifecycle callback values are wrapped
 * as lazies and resolved only when first used. The constructor and create only store the five
 * providers; nothing is fetched until get or createInstance runs.
 */
package com.example.mylibrary.injection;

import android.app.Application;
import android.support.v4.app.FragmentManager;

import com.example.mylibrary.injection.cache.Cache;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class AppDelegateFactory implements Factory {

    private final Provider<DataSource> dataProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Cache<String, Object>> cacheProvider;
    private final Provider<FragmentManager.FragmentLifecycleCallbacks> callbackProvider;
    private final Provider<List<FragmentManager.FragmentLifecycleCallbacks>> callbacksProvider;

    /**
     * Raw Factory contract; returns the same kind of new AppDelegate as createInstance, typed as
     * Object.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public AppDelegateFactory(Provider<DataSource> dataProvider,
                              Provider<Application> applicationProvider,
                              Provider<Cache<String, Object>> cacheProvider,
                              Provider<FragmentManager.FragmentLifecycleCallbacks> callbackProvider,
                              Provider<List<FragmentManager.FragmentLifecycleCallbacks>> callbacksProvider) {
        this.dataProvider = dataProvider;
        this.applicationProvider = applicationProvider;
        this.cacheProvider = cacheProvider;
        this.callbackProvider = callbackProvider;
        this.callbacksProvider = callbacksProvider;
    }

    public AppDelegate createInstance() {
        // No caching here: every call builds and injects a separate AppDelegate.
        return newInstance(dataProvider, applicationProvider, cacheProvider, callbackProvider, callbacksProvider);
    }

    public static AppDelegate newInstance(Provider<DataSource> dataProvider,
                                          Provider<Application> applicationProvider,
                                          Provider<Cache<String, Object>> cacheProvider,
                                          Provider<FragmentManager.FragmentLifecycleCallbacks> callbackProvider,
                                          Provider<List<FragmentManager.FragmentLifecycleCallbacks>> callbacksProvider) {
        AppDelegate appDelegate = new AppDelegate();
        // These three get() calls run now, in this order, so a provider that fails stops
        // construction before the lazy fields are set.
        AppDelegateMembersInjector.injectDataSource(appDelegate, dataProvider.get());
        AppDelegateMembersInjector.injectApplication(appDelegate, applicationProvider.get());
        AppDelegateMembersInjector.injectCache(appDelegate, cacheProvider.get());
        // DoubleCheck.lazy defers the provider call to the first Lazy.get() and then returns the
        // same value on later calls, per AppDelegate.
        AppDelegateMembersInjector.injectCallback(appDelegate, DoubleCheck.lazy(callbackProvider));
        AppDelegateMembersInjector.injectCallbacksList(appDelegate, DoubleCheck.lazy(callbacksProvider));
        return appDelegate;
    }

    public static AppDelegateFactory create(Provider<DataSource> dataProvider,
                                            Provider<Application> applicationProvider,
                                            Provider<Cache<String, Object>> cacheProvider,
                                            Provider<FragmentManager.FragmentLifecycleCallbacks> callbackProvider,
                                            Provider<List<FragmentManager.FragmentLifecycleCallbacks>> callbacksProvider) {
        return new AppDelegateFactory(
                dataProvider,
                applicationProvider,
                cacheProvider,
                callbackProvider,
                callbacksProvider);
    }

    /**
     * Returns an AppDelegate with none of the fields this factory would inject set by it.
     */
    public static AppDelegate newEmptyInstance() {
        return new AppDelegate();
    }

}
