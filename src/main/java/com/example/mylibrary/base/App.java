package com.example.mylibrary.base;

import android.support.annotation.NonNull;

import com.example.mylibrary.di.component.AppComponent;

/**
 * The application exposes its AppComponent to the framework through this.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
