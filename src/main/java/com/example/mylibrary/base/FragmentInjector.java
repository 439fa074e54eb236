package com.example.mylibrary.base;

import android.app.Application;

/**
 * Sets a BaseFragment's injected application and presenter; the other injector names delegate here.
 */
public final class FragmentInjector {
    private FragmentInjector() {
    }

    public static void inject(BaseFragment instance, Application application) {
        injectApplication(instance, application);
    }

    public static <P> void inject(BaseFragment<P> instance, P presenter) {
        injectPresenter(instance, presenter);
    }

    public static void injectApplication(BaseFragment instance, Application application) {
        instance.application = application;
    }

    /** Both presenter names of the page get it. */
    public static <P> void injectPresenter(BaseFragment<P> instance, P presenter) {
        instance.presenter = presenter;
        instance.mPresenter = presenter;
    }
}
