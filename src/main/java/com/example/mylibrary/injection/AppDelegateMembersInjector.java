/*
 * Dagger-style members injector that writes five dependencies into an existing AppDelegate.
 * injectFields resolves each provider and delegates to one static setter per field.
 * AppDelegateFactory calls the same static setters when it builds a new instance, so both paths
 * fill the fields identically. The static setters assign AppDelegate's fields directly, not
 * through setters or reflection.
 */
package com.example.mylibrary.injection;

import android.app.Application;
import android.support.v4.app.FragmentManager;

import com.example.mylibrary.injection.cache.Cache;

import java.util.List;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class AppDelegateMembersInjector implements MembersInjector {

    private final Provider<DataSource> dataProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Cache<String, Object>> cacheProvider;
    private final Provider<FragmentManager.FragmentLifecycleCallbacks> callbackProvider;
    private final Provider<List<FragmentManager.FragmentLifecycleCallbacks>> callbacksProvider;

    /**
     * Rejects any instance that is not an AppDelegate with a ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectFields((AppDelegate) instance);
    }

    public AppDelegateMembersInjector(Provider<DataSource> dataProvider,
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

    public static MembersInjector<AppDelegate> create(Provider<DataSource> dataProvider,
                                                      Provider<Application> applicationProvider,
                                                      Provider<Cache<String, Object>> cacheProvider,
                                                      Provider<FragmentManager.FragmentLifecycleCallbacks> callbackProvider,
                                                      Provider<List<FragmentManager.FragmentLifecycleCallbacks>> callbacksProvider) {
        return new AppDelegateMembersInjector(dataProvider, applicationProvider, cacheProvider, callbackProvider, callbacksProvider);
    }

    public void injectFields(AppDelegate instance) {
        // The three eager providers are called first, then the two lazy wrappers are created
        // without calling their providers.
        injectDataSource(instance, dataProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectCache(instance, cacheProvider.get());
        // Each injection creates fresh Lazy wrappers, so two AppDelegates injected by the same
        // injector resolve the callbacks separately.
        injectCallback(instance, DoubleCheck.lazy(callbackProvider));
        injectCallbacksList(instance, DoubleCheck.lazy(callbacksProvider));
    }

    /**
     * Callable without an injector instance; also used directly by AppDelegateFactory.newInstance.
     */
    public static void injectDataSource(AppDelegate instance, DataSource dataSource) {
        instance.dataSource = dataSource;
    }

    public static void injectApplication(AppDelegate instance, Application application) {
        instance.application = application;
    }

    public static void injectCache(AppDelegate instance, Cache<String, Object> cache) {
        instance.cache = cache;
    }

    /**
     * Holds the Lazy itself, so the callback provider runs only when get() is first called on it.
     */
    public static void injectCallback(AppDelegate instance, Lazy<FragmentManager.FragmentLifecycleCallbacks> callback) {
        instance.callback = callback;
    }

    /**
     * Stores into AppDelegate's callbacks field; the Lazy is held as given and not resolved here.
     */
    public static void injectCallbacksList(AppDelegate instance, Lazy<List<FragmentManager.FragmentLifecycleCallbacks>> callbacksList) {
        instance.callbacks = callbacksList;
    }

}
