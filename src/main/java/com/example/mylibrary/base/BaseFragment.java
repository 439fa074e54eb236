/*
 * Runs each page through a fixed sequence of hooks, each empty by default. onAttach stores the
 * context and activity and builds one PageToolbar, one PageLoading and one PageHelper, each shared
 * by many alias fields. onCreate hands the AppComponent to six injection hooks, onCreateView
 * inflates and binds the layout, and onActivityCreated runs the view, restore, argument and data
 * hooks. Visibility callbacks from the fragmentation library show or hide the toolbar and fire the
 * lazy and visible hooks. The alias methods for preferences, navigation, loading, messages and
 * results each forward to one implementation, so a page can override whichever name it uses.
 */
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
    /**
     * Nothing in this class assigns application, presenter or mPresenter. They are filled from
     * outside through injector classes such as BaseFragmentMembersInjector and stay null until
     * then.
     */
    protected Application application;
    protected P presenter;
    protected P mPresenter;

    /**
     * context, mContext and hostContext all hold the Context given to onAttach, and appContext
     * holds its application context. All four are null before the first attach.
     */
    protected Context context;
    protected Context mContext;
    protected Context appContext;
    protected Context hostContext;
    /**
     * activity, mActivity, hostActivity and mRootView hold getActivity() as read in onAttach.
     * Unlike the getHostActivity-style getters below, they are not refreshed after detach.
     */
    protected Activity activity;
    protected Activity mActivity;
    protected Activity hostActivity;
    /**
     * Set in onCreateView to the inflated layout, and null until the view is created.
     */
    protected View rootView;
    /** The host activity, as the page that uses this name needs it. */
    protected Activity mRootView;

    /** The host's toolbar, under the names the pages use. */
    protected PageToolbar toolbar;
    /**
     * toolbar, titleBar, mActionBar and hostView all point at the one PageToolbar built in
     * onAttach. onSupportVisible and onSupportInvisible use only the toolbar field, so replacing
     * another alias does not change what they show or hide.
     */
    protected PageToolbar titleBar;
    protected PageToolbar mActionBar;
    protected PageToolbar hostView;
    /** The host's loading bar, under the names the pages use. */
    protected PageLoading loadingView;
    /**
     * All five loading names share the one PageLoading from onAttach. Every show, hide and dismiss
     * method below goes through loadingView alone.
     */
    protected PageLoading loadingDialog;
    protected PageLoading mLoadingView;
    protected PageLoading progressDialog;

    protected PageLoading loader;
    /** Page helpers the pages switch on and off; the hosts here have no such widgets. */
    protected PageHelper statusBar;
    /**
     * All fourteen helper names share one PageHelper, made from the attach context; a new one is
     * made on each attach.
     */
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

    /**
     * Holds the ButterKnife binding from onCreateView. onDestroyView releases and clears it, so a
     * recreated view gets a fresh binding.
     */
    private Unbinder unbinder;

    /**
     * onCreateView inflates this with no zero check, so, unlike in BaseActivity, a page must
     * return a real layout id.
     */
    public abstract int getLayoutId();

    // Component hooks: each page overrides one of these names.
    public void setupComponent(@NonNull AppComponent appComponent) {
    }

    /**
     * onCreate calls all six component hooks in the order they are declared here, each with the
     * same AppComponent. A page that overrides two of them has both run.
     */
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

    /**
     * Every init hook runs after onCreateView, so the ButterKnife-bound views are already set
     * inside them.
     */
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

    /**
     * initData() and initData(Bundle) run last in onActivityCreated, after the argument hooks have
     * received the page's arguments.
     */
    public void initData() {
    }

    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Both restore hooks run from onActivityCreated only when the page is recreated with saved
     * state. restoreState is also called from onNewBundle with the new bundle, so an override must
     * accept bundles of either kind.
     */
    public void onRestoreState(@Nullable Bundle savedInstanceState) {
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Called from onSaveInstanceState after the library has saved its own state. What a page puts
     * here comes back as savedInstanceState to the hooks above.
     */
    public void onSavedBundle(@NonNull Bundle outState) {
    }

    // The host activity, under the names the screens' contracts give it.
    public Activity getHostActivity() {
        // This getter and those below read getActivity() on each call, so they return null
        // whenever the page is not attached, even though the activity fields keep their value.
        return getActivity();
    }

    public Activity getCurrentActivity() {
        return getActivity();
    }

    public Activity getAttachedActivity() {
        return getActivity();
    }

    public Activity getActivity2() {
        return getActivity();
    }

    public Activity getActivity3() {
        return getActivity();
    }

    public Activity getActivity4() {
        return getActivity();
    }

    public Activity getActivity5() {
        return getActivity();
    }

    public Activity getActivity6() {
        return getActivity();
    }

    public Activity getActivity7() {
        return getActivity();
    }

    public Activity getActivity8() {
        return getActivity();
    }

    public Activity getActivity9() {
        return getActivity();
    }

    public Activity getActivity10() {
        return getActivity();
    }

    public Activity getActivity11() {
        return getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.hostContext = context;
        this.appContext = context.getApplicationContext();
        // Read after super.onAttach, when the fragment is attached, so getActivity() is the host
        // activity.
        this.activity = getActivity();
        this.mActivity = activity;
        this.hostActivity = activity;
        this.mRootView = activity;
        // host is null when the activity does not implement ToolbarHost, and the PageToolbar and
        // PageLoading are then given null.
        ToolbarHost host = activity instanceof ToolbarHost ? (ToolbarHost) activity : null;
        // A page inside another page (a tab) leaves the host's toolbar to that page.
        this.toolbar = new PageToolbar(getParentFragment() == null ? host : null, answersToolbarFunc());
        this.titleBar = toolbar;
        this.mActionBar = toolbar;
        this.hostView = toolbar;
        // Unlike the toolbar, the loading bar gets the host even for a page inside another page,
        // so a tab can show it.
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
        // The component comes from the host activity, so onCreate relies on the page already being
        // attached.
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
        // attachToRoot is false because the framework adds the returned view to container itself.
        // With true, inflate would return the container instead of the page's view.
        View view = inflater.inflate(getLayoutId(), container, false);
        rootView = view;
        // Binding against the inflated view, not the activity, finds the page's own views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order is fixed: view hooks first, then the restore hooks when saved state exists,
        // then the argument hooks, then the data hooks. A page that overrides several names gets
        // them in this order.
        onFragmentCreated(savedInstanceState);
        initView();
        initViews();
        initView(savedInstanceState);
        initToolbar();
        setupToolbar();
        initTitleBar();
        onActionBarSetup();
        // UserLabelsFragment sets up its toolbar under this name.
        showUserNotFound();
        initTitle();
        initEmptyView();
        setupListeners();
        onViewPrepared();
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
            restoreState(savedInstanceState);
        }
        // getArguments() is null for a page created without arguments, so handleBundle, setData
        // and onCoachIdReceived may receive null.
        Bundle args = getArguments();
        handleBundle(args);
        setData(args);
        onCoachIdReceived(args);
        initData();
        initData(savedInstanceState);
        loadInitialData();
        loadSettings();
    }

    /**
     * Kept per instance and not saved, so a page recreated from saved state runs onLazyInitView
     * again on its first visibility.
     */
    private boolean lazyLoaded;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        toolbar.show();
        // onLazyInitView runs only on the first onSupportVisible of this instance. onLazyLoad and
        // the visible hooks after it run every time.
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyInitView();
        }
        onLazyLoad();
        onFragmentVisible();
        onVisible();
        // onVisibleChanged gets no argument and is called both when the page becomes visible and
        // when it becomes invisible, so an override must check the state itself.
        onVisibleChanged();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // In this class the toolbar is toggled only here and in onSupportVisible.
        toolbar.hide();
        onFragmentInvisible();
        onFragmentHidden();
        onVisibleChanged();
    }

    /** The back key: a page that handles it answers true. */
    @Override
    public boolean onBackPressedSupport() {
        return onBackPressed();
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        onSavedBundle(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is ButterKnife's no-op binder, returned for a class with no bindings. It
        // is skipped, and the field is cleared either way.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
    }

    // Preferences, under the names the pages use.
    public String getPreference(String key) {
        // Reads through StorageUtils with the attach context. Every getter alias below ends here,
        // so a key written under any put name is read back under any get name.
        return StorageUtils.getString(getPrefsContext(), key);
    }

    public void putPreference(String key, String value) {
        StorageUtils.putString2(getPrefsContext(), key, value);
    }

    private Context getPrefsContext() {
        // Falls back to getActivity() when onAttach has not run yet; both are null before the
        // first attach.
        return context != null ? context : getActivity();
    }

    // Navigation, under the names the pages use.
    /**
     * Pages open over the whole screen, under the host's toolbar: a tab (a page inside another)
     * starts them from the page that holds it.
     */
    @Override
    public void start(ISupportFragment to) {
        // The call on the parent is dispatched virtually. When the parent is itself a
        // BaseFragment, its own start runs, and the call climbs through every nested level to the
        // outermost page.
        if (getParentFragment() instanceof SupportFragment) {
            ((SupportFragment) getParentFragment()).start(to);
        } else {
            super.start(to);
        }
    }

    public void startFragment(ISupportFragment to) {
        start(to);
    }

    /**
     * Calls the library's startForResult directly, not the start override above; launchForResult
     * does the same.
     */
    public void startFragmentForResult(ISupportFragment to, int requestCode) {
        startForResult(to, requestCode);
    }

    // The same preference under the other names the pages use.
    public String getCache(String key) {
        // Despite names such as getArgument or getStringArg, every getter here reads the stored
        // preference, not the fragment's arguments Bundle.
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

    /**
     * postEvent stores value under key as a preference, the same as putPreference.
     */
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

    public String getPrefString(String key) {
        return getPreference(key);
    }

    // Runtime permissions, asked of the host under the names the pages use.
    // Asked through the activity, whose result HomeActivity hands to the top page with this code.
    public static final int PERMISSION_REQUEST = 4113;

    public void requestRuntimePermissions(String[] permissions) {
        // The request is made on the activity, so the result arrives at the activity's
        // onRequestPermissionsResult with PERMISSION_REQUEST as the request code, not at this
        // fragment's.
        android.support.v4.app.ActivityCompat.requestPermissions(getActivity(), permissions, PERMISSION_REQUEST);
    }

    public void requestPermission(String[] permissions) {
        requestRuntimePermissions(permissions);
    }

    public void checkPermissions(String[] permissions) {
        requestRuntimePermissions(permissions);
    }

    // Navigation under the other names the pages use.
    public void popFragment() {
        // popFragment, back, goBack and finishActivity all pop this page from the library's stack,
        // and none of them finishes the activity.
        pop();
    }

    public void back() {
        pop();
    }

    public void goBack() {
        pop();
    }

    public void setResult(int resultCode, Bundle bundle) {
        // Stores the result with the library. A starting page that is a BaseFragment receives it
        // in onFragmentResult below.
        setFragmentResult(resultCode, bundle);
    }

    public void launchForResult(ISupportFragment to, int requestCode) {
        startForResult(to, requestCode);
    }

    /**
     * Both launch-mode variants use the library's two-argument start, which the single-argument
     * override does not cover, so these starts are not handed up to a parent page.
     */
    public void startWithLaunchMode(ISupportFragment to, int launchMode) {
        start(to, launchMode);
    }

    public void replaceFragment(ISupportFragment to, int launchMode) {
        start(to, launchMode);
    }

    /** Closes this page (its result, if set, goes to the page that started it). */
    public void finishActivity() {
        pop();
    }

    /** A new page of the class, made as the framework makes fragments. */
    @SuppressWarnings("unchecked")
    public <T extends android.support.v4.app.Fragment> T newFragment(Class<T> cls) {
        // Fragment.instantiate builds the class through its public no-argument constructor and
        // throws Fragment.InstantiationException if there is none. The unchecked cast holds
        // because the instance is of cls itself.
        return (T) android.support.v4.app.Fragment.instantiate(getActivity(), cls.getName());
    }

    // Further hooks the pages override, called above.
    public void initTitle() {
    }

    public void initEmptyView() {
    }

    public void setupListeners() {
    }

    public void onViewPrepared() {
    }

    public void loadInitialData() {
    }

    public void loadSettings() {
    }

    public void onLazyInitView() {
    }

    public void onLazyLoad() {
    }

    public void onFragmentVisible() {
    }

    public void onVisible() {
    }

    public void onVisibleChanged() {
    }

    public void onFragmentInvisible() {
    }

    public void onFragmentHidden() {
    }

    /** A bundle handed to this page again (putNewBundle), as CoachCourseFragment (and MemberFragment's restoreState) read it. */
    public void onBundleReceived(@Nullable Bundle bundle) {
    }

    @Override
    public void onNewBundle(Bundle args) {
        // onBundleReceived runs before restoreState, and both get the same bundle.
        onBundleReceived(args);
        restoreState(args);
    }

    public void handleBundle(@Nullable Bundle bundle) {
    }

    public void setData(@Nullable Bundle bundle) {
    }

    public void onCoachIdReceived(@Nullable Bundle bundle) {
    }

    // Screen state, under the names the pages use; by default the host's loading bar shows it.
    public void showLoading() {
        // loadingView is set in onAttach, so this and every other show, hide and dismiss method
        // need the page attached.
        loadingView.show();
    }

    public void hideLoading() {
        loadingView.hide();
    }

    public void dismissLoading() {
        loadingView.dismiss();
    }

    /**
     * true shows the bar and false hides it; this method never dismisses.
     */
    public void showLoading(boolean loading) {
        if (loading) {
            loadingView.show();
        } else {
            loadingView.hide();
        }
    }

    public void startLoading() {
        loadingView.show();
    }

    public void stopLoading() {
        loadingView.hide();
    }

    public void endLoading() {
        loadingView.dismiss();
    }

    public void showLoading2() {
        loadingView.show();
    }

    public void stopLoadingDialog() {
        loadingView.hide();
    }

    public void dismissLoadingDialog() {
        loadingView.dismiss();
    }

    public void showProgress() {
        loadingView.show();
    }

    public void hideProgress() {
        loadingView.hide();
    }

    public void dismissDialog() {
        loadingView.dismiss();
    }

    /**
     * showEmpty, showNoData and showError() do nothing unless a page overrides them.
     */
    public void showEmpty() {
    }

    public void showNoData() {
    }

    public void showError() {
    }

    /** Messages for the user; shown as a toast unless the page shows them itself. */
    public void showMessage(@NonNull String message) {
        // Every message method from here through onError ends in toast. Overriding one name does
        // not change the others.
        toast(message);
    }

    public void showMessage2(@NonNull String message) {
        toast(message);
    }

    public void showToast(@NonNull String message) {
        toast(message);
    }

    public void showError(@NonNull String message) {
        toast(message);
    }

    public void showResult(@NonNull String message) {
        toast(message);
    }

    public void showTip(@NonNull String message) {
        toast(message);
    }

    public void showErrorMessage(@NonNull String message) {
        toast(message);
    }

    public void showSaveMessage(@NonNull String message) {
        toast(message);
    }

    public void showContactMessage(@NonNull String message) {
        toast(message);
    }

    public void showOrderResult(@NonNull String message) {
        toast(message);
    }

    public void showPostCodeText(@NonNull String message) {
        toast(message);
    }

    public void onError(@NonNull String message) {
        toast(message);
    }

    /**
     * These four receive a string but do nothing by default, unlike the message methods above.
     */
    public void onStringReceived(@NonNull String message) {
    }

    public void onTagAdded(@NonNull String message) {
    }

    public void onTitleResult(@NonNull String message) {
    }

    public void onCoachIdChanged(@NonNull String message) {
    }

    private void toast(String message) {
        // No toast is shown before attach (context null) or for a null or empty message; every
        // toast uses LENGTH_SHORT.
        if (context != null && message != null && !message.isEmpty()) {
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** Results handed back as a Bundle (rather than an Intent). */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Bundle data) {
    }

    /** A page started for a result hands it back here, as the pages read it. */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The onActivityResult called here is this class's Bundle overload, not Fragment's Intent
        // one, and it runs even when data is null. onLabelsResult only ever gets non-null data.
        onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            onLabelsResult(requestCode, resultCode, data);
        }
    }

    public void onLabelsResult(int requestCode, int resultCode, @NonNull Bundle data) {
    }

    public void onToast(@Nullable Bundle bundle) {
    }

    /**
     * This String overload is separate from onCoachIdReceived(Bundle), which onActivityCreated
     * calls with the page's arguments.
     */
    public void onCoachIdReceived(@NonNull String coachId) {
    }

    public void showResult(boolean success) {
    }

    public void showStatus(int status) {
    }

    // Page actions other parts of the app may trigger.
    public void onInitFinished() {
    }

    public void resetSelection() {
    }

    public void startRestPage() {
    }

    /**
     * openSettings and confirmSelection are also run by onToolbarFuncClick, so overriding either
     * one makes the page answer the host's function button.
     */
    public void openSettings() {
    }

    public void onDataChanged() {
    }

    public void confirmSelection() {
    }

    public void onBodyMeasureDeleted() {
    }

    /** onToolbarFuncClick and the handlers it calls, under the names the pages use. */
    private static final java.util.List<String> TOOLBAR_FUNC_HANDLERS = java.util.Arrays.asList("onToolbarFuncClick",
            "onSaveClicked", "onSubmit", "onDeleteClicked", "saveMember", "saveLesson", "submitMeasure",
            "confirmSelection", "onSave", "loadShareData", "openSettings");

    /** Whether this page answers the host's function button: it overrides one of its handlers. */
    private boolean answersToolbarFunc() {
        // Walks from the page's runtime class up to, but not including, BaseFragment, so the
        // defaults declared here never count. A page declaring saveMember() gives true. One
        // declaring only onSave(Bundle) gives false, because the handler must take no parameters.
        // getDeclaredMethods includes private methods, so a private saveMember() also counts.
        for (Class<?> page = getClass(); page != BaseFragment.class; page = page.getSuperclass()) {
            for (java.lang.reflect.Method method : page.getDeclaredMethods()) {
                if (method.getParameterTypes().length == 0 && TOOLBAR_FUNC_HANDLERS.contains(method.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The host's toolbar function button (BaseView); pages name its handler one of these ways. */
    public void onToolbarFuncClick() {
        // Calls every handler in this fixed order. All are empty here, so only those a page
        // overrides act, and a page overriding several has all of them run on one click.
        onSaveClicked();
        onSubmit();
        onDeleteClicked();
        saveMember();
        saveLesson();
        submitMeasure();
        confirmSelection();
        onSave();
        loadShareData();
        openSettings();
    }

    public void onSubmit() {
    }

    public void onSaveClicked() {
    }

    public void showUserNotFound() {
    }

    public void onConfirm() {
    }

    public void loadData() {
    }

    public void killMyself() {
    }

    public void saveLesson() {
    }

    public void loadShareData() {
    }

    public void showTimeConflict() {
    }

    public void showDeleteSuccess() {
    }

    public void saveMember() {
    }

    public void showLessonsAddedMember() {
    }

    public void onSave() {
    }

    public void onStarChanged() {
    }

    public void onMemberDeleted() {
    }

    public void onDeleteClicked() {
    }

    public void reloadData() {
    }

    public void submitMeasure() {
    }

    public void refreshView() {
    }
}
