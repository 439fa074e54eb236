package com.example.mylibrary.base;

import android.app.Application;

/**
 * Same job as FragmentInjector, under the name some generated injectors call.
 */
public final class BaseInjector {
    private BaseInjector() {
    }

    public static void injectApplication(BaseFragment instance, Application application) {
        FragmentInjector.injectApplication(instance, application);
    }

    public static <P> void injectPresenter(BaseFragment<P> instance, P presenter) {
        FragmentInjector.injectPresenter(instance, presenter);
    }
}
