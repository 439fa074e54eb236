/*
 * Supplies a new, empty, mutable list of fragment lifecycle callbacks on every get; it takes no
 * configuration, so any callback has to be added to the returned list by whoever receives it.
 */
package com.example.mylibrary.di.module;

import android.support.v4.app.FragmentManager;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Fragment lifecycle callbacks registered on every activity.
 */
public final class FragmentCallbacksModule {
    private FragmentCallbacksModule() {
    }

    public static Factory<List<FragmentManager.FragmentLifecycleCallbacks>> provideFragmentCallbacks() {
        return new Factory<List<FragmentManager.FragmentLifecycleCallbacks>>() {
            @Override
            public List<FragmentManager.FragmentLifecycleCallbacks> get() {
                return new ArrayList<FragmentManager.FragmentLifecycleCallbacks>();
            }
        };
    }
}
