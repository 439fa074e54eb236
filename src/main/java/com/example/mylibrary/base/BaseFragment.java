package com.example.mylibrary.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.DensityUtils;
import com.example.mylibrary.util.StorageUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * A page: inflates getLayoutId(), binds its views, has its component inject the presenter, then
 * runs the init hooks. The pages override hooks under several names, so each name is called in
 * its place in the page's life.
 */
public abstract class BaseFragment<P> extends SupportFragment implements IFragment {
    protected Application application;
    protected P presenter;
    protected P mPresenter;

    protected Context context;
    protected Context mContext;
    protected Context appContext;
    protected Context hostContext;
    protected Activity activity;
    protected Activity mActivity;
    protected Activity hostActivity;
    protected View rootView;
    protected View mRootView;

    /** The host's toolbar, under the names the pages use. */
    protected PageToolbar toolbar;
    protected PageToolbar titleBar;
    protected PageToolbar mActionBar;
    protected PageToolbar hostView;
    /** The host's loading bar, under the names the pages use. */
    protected PageLoading loadingView;
    protected PageLoading loadingDialog;
    protected PageLoading mLoadingView;
    protected PageLoading progressDialog;

    private Unbinder unbinder;

    public abstract int getLayoutId();

    // Component hooks: each page overrides one of these names.
    public void setupComponent(@NonNull AppComponent appComponent) {
    }

    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    public void injectComponent(@NonNull AppComponent appComponent) {
    }

    public void inject(@NonNull AppComponent appComponent) {
    }

    public void initInjector(@NonNull AppComponent appComponent) {
    }

    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    // Init hooks, called once the views are bound.
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void initToolbar() {
    }

    public void setupToolbar() {
    }

    public void initTitleBar() {
    }

    public void onActionBarSetup() {
    }

    public void initData() {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void onRestoreState(@Nullable Bundle savedInstanceState) {
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {
    }

    public void onSavedBundle(@NonNull Bundle outState) {
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.hostContext = context;
        this.appContext = context.getApplicationContext();
        this.activity = getActivity();
        this.mActivity = activity;
        this.hostActivity = activity;
        ToolbarHost host = activity instanceof ToolbarHost ? (ToolbarHost) activity : null;
        this.toolbar = new PageToolbar(host);
        this.titleBar = toolbar;
        this.mActionBar = toolbar;
        this.hostView = toolbar;
        this.loadingView = new PageLoading(host);
        this.loadingDialog = loadingView;
        this.mLoadingView = loadingView;
        this.progressDialog = loadingView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent appComponent = DensityUtils.getAppComponent(getActivity());
        setupComponent(appComponent);
        setupFragmentComponent(appComponent);
        injectComponent(appComponent);
        inject(appComponent);
        initInjector(appComponent);
        setupActivityComponent(appComponent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        rootView = view;
        mRootView = view;
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onFragmentCreated(savedInstanceState);
        initView();
        initViews();
        initView(savedInstanceState);
        initToolbar();
        setupToolbar();
        initTitleBar();
        onActionBarSetup();
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
            restoreState(savedInstanceState);
        }
        initData();
        initData(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        onSavedBundle(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    // Preferences, under the names the pages use.
    public String getPreference(String key) {
        return StorageUtils.getString(getPrefsContext(), key);
    }

    public void putPreference(String key, String value) {
        StorageUtils.putString2(getPrefsContext(), key, value);
    }

    private Context getPrefsContext() {
        return context != null ? context : getActivity();
    }

    // Navigation, under the names the pages use.
    public void startFragment(ISupportFragment to) {
        start(to);
    }

    public void startFragmentForResult(ISupportFragment to, int requestCode) {
        startForResult(to, requestCode);
    }
}
