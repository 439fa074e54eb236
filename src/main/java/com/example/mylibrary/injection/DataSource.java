/*
 * A deprecated holder that keeps the Application it was built with and returns it unchanged.
 */
package com.example.mylibrary.injection;

import android.app.Application;

/**
 * The legacy data service, kept for AppComponent.getLegacyService().
 */
@Deprecated
public class DataSource {
    private final Application application;

    public DataSource(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
