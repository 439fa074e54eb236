/*
 * Holds application-wide objects as package-private fields: the data source, the application, a
 * shared string-keyed cache and the fragment lifecycle callbacks.
 */
package com.example.mylibrary.injection;

import android.app.Application;
import android.support.v4.app.FragmentManager;

import com.example.mylibrary.injection.cache.Cache;

import java.util.List;

import dagger.Lazy;

/**
 * Application-wide objects each activity is handed. Its fields are set after construction by
 * AppDelegateMembersInjector.
 */
public class AppDelegate {
    DataSource dataSource;
    Application application;
    Cache<String, Object> cache;
    /**
     * The Lazy wrappers delay creating the callbacks until get() is first called on them.
     */
    Lazy<FragmentManager.FragmentLifecycleCallbacks> callback;
    Lazy<List<FragmentManager.FragmentLifecycleCallbacks>> callbacks;

    public AppDelegate() {
    }

    /**
     * Returns null until the field has been injected.
     */
    public Application getApplication() {
        return application;
    }

    public Cache<String, Object> getCache() {
        return cache;
    }
}
