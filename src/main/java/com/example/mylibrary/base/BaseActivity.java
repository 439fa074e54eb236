/*
 * Builds each activity in a fixed order. The AppComponent from DensityUtils.getAppComponent first
 * injects the activity's own members. Then the layout from getLayoutId is set and bound with
 * ButterKnife. Then the setupActivityComponent, inject, initView and initData hooks run, and each
 * is empty by default. onDestroy releases the ButterKnife binding made in onCreate.
 */
package com.example.mylibrary.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppDelegate;
import com.example.mylibrary.injection.lifecycle.Lifecycle;
import com.example.mylibrary.util.DensityUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Sets the layout, binds its views, injects from the application's AppComponent, then runs the
 * init hooks.
 */
public abstract class BaseActivity extends SupportActivity {
    /**
     * Package-private so that BaseMembersInjector, in the same package, can set them while
     * appComponent.inject(this) runs.
     */
    AppDelegate appDelegate;
    Lifecycle lifecycle;
    private Unbinder unbinder;

    public abstract int getLayoutId(@Nullable Bundle savedInstanceState);

    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    public void inject(@NonNull AppComponent appComponent) {
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = DensityUtils.getAppComponent(this);
        appComponent.inject(this);
        int layoutId = getLayoutId(savedInstanceState);
        // A subclass that returns 0 gets no content view and no binding, so unbinder stays null;
        // onDestroy allows for that.
        if (layoutId != 0) {
            setContentView(layoutId);
            unbinder = ButterKnife.bind(this);
        }
        setupActivityComponent(appComponent);
        inject(appComponent);
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }
}
