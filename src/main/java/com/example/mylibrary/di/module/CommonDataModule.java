/*
 * Constructs a new DataSource around the application on every get; the application provider is
 * read each time, and no AppModule setting takes part.
 */
package com.example.mylibrary.di.module;

import android.app.Application;
import com.example.mylibrary.injection.DataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * The legacy data service, built on the application.
 */
public final class CommonDataModule {
    private CommonDataModule() {
    }

    public static Factory<DataSource> provideCommonData(final Provider<Application> application) {
        return new Factory<DataSource>() {
            @Override
            public DataSource get() {
                return new DataSource(application.get());
            }
        };
    }
}
