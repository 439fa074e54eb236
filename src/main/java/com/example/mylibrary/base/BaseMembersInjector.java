/*
 * Static setters that write straight into BaseActivity's package-private appDelegate and lifecycle
 * fields, which is why they must share BaseActivity's package.
 */
package com.example.mylibrary.base;

import com.example.mylibrary.injection.AppDelegate;
import com.example.mylibrary.injection.lifecycle.Lifecycle;

/**
 * Sets the members AppComponent.inject(BaseActivity) fills.
 */
public final class BaseMembersInjector {
    private BaseMembersInjector() {
    }

    public static void injectAppDelegate(BaseActivity instance, AppDelegate appDelegate) {
        instance.appDelegate = appDelegate;
    }

    public static void injectLifecycle(BaseActivity instance, Lifecycle lifecycle) {
        instance.lifecycle = lifecycle;
    }
}
