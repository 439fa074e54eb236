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

    protected PageLoading loader;
    /** Page helpers the pages switch on and off; the hosts here have no such widgets. */
    protected PageHelper statusBar;
    protected PageHelper statusBarHelper;
    protected PageHelper immersionHelper;
    protected PageHelper delegate;
    protected PageHelper mDelegate;
    protected PageHelper badgeManager;
    protected PageHelper pageHelper;
    protected PageHelper actionBarHelper;
    protected PageHelper lazyLoader;
    protected PageHelper mBottomBar;
    protected PageHelper mRouter;
    protected PageHelper mRefreshLayout;
    protected PageHelper emptyLayout;
    protected PageHelper errorHandler;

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
        this.loader = loadingView;
        PageHelper helper = new PageHelper(context);
        this.statusBar = helper;
        this.statusBarHelper = helper;
        this.immersionHelper = helper;
        this.delegate = helper;
        this.mDelegate = helper;
        this.badgeManager = helper;
        this.pageHelper = helper;
        this.actionBarHelper = helper;
        this.lazyLoader = helper;
        this.mBottomBar = helper;
        this.mRouter = helper;
        this.mRefreshLayout = helper;
        this.emptyLayout = helper;
        this.errorHandler = helper;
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

    // The same preference under the other names the pages use.
    public String getCache(String key) {
        return getPreference(key);
    }

    public String getStringArg(String key) {
        return getPreference(key);
    }

    public String getStoredValue(String key) {
        return getPreference(key);
    }

    public String getStoredString(String key) {
        return getPreference(key);
    }

    public String getParam(String key) {
        return getPreference(key);
    }

    public String getValue(String key) {
        return getPreference(key);
    }

    public String getArgString(String key) {
        return getPreference(key);
    }

    public String getSpValue(String key) {
        return getPreference(key);
    }

    public String getStringPreference(String key) {
        return getPreference(key);
    }

    public String getArgumentString(String key) {
        return getPreference(key);
    }

    public String getStringValue(String key) {
        return getPreference(key);
    }

    public String getSpString(String key) {
        return getPreference(key);
    }

    public String getStringArgument(String key) {
        return getPreference(key);
    }

    public String getArgument(String key) {
        return getPreference(key);
    }

    public String getCacheValue(String key) {
        return getPreference(key);
    }

    public String getPref(String key) {
        return getPreference(key);
    }

    public String readString(String key) {
        return getPreference(key);
    }

    public void putCache(String key, String value) {
        putPreference(key, value);
    }

    public void putValue(String key, String value) {
        putPreference(key, value);
    }

    public void putSpValue(String key, String value) {
        putPreference(key, value);
    }

    public void postEvent(String key, String value) {
        putPreference(key, value);
    }

    public void putCacheValue(String key, String value) {
        putPreference(key, value);
    }

    public void putSpString(String key, String value) {
        putPreference(key, value);
    }

    public void putStringArg(String key, String value) {
        putPreference(key, value);
    }

    public void putParam(String key, String value) {
        putPreference(key, value);
    }

    public void putPref(String key, String value) {
        putPreference(key, value);
    }

    // Navigation under the other names the pages use.
    public void popFragment() {
        pop();
    }

    public void back() {
        pop();
    }

    public void goBack() {
        pop();
    }

    public void setResult(int resultCode, Bundle bundle) {
        setFragmentResult(resultCode, bundle);
    }

    public void launchForResult(ISupportFragment to, int requestCode) {
        startForResult(to, requestCode);
    }

    public void startWithLaunchMode(ISupportFragment to, int launchMode) {
        start(to, launchMode);
    }

    public void replaceFragment(ISupportFragment to, int launchMode) {
        start(to, launchMode);
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** A new page of the class, made as the framework makes fragments. */
    @SuppressWarnings("unchecked")
    public <T extends android.support.v4.app.Fragment> T newFragment(Class<T> cls) {
        return (T) android.support.v4.app.Fragment.instantiate(getActivity(), cls.getName());
    }
}
