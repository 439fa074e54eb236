/*
 * Hosts the app's fragment stack in fl_container, together with a shared toolbar and loading bar.
 * Fragments drive the toolbar through the ToolbarHost methods (title, back and function icons,
 * colour, visibility) and the loader through the contract view methods. initView starts the init
 * service and adds HomeFragment as the root. onNewIntent reads the "fragment" extra to show the
 * home or message screen or to bring home back. Toolbar back and function clicks, permission
 * results and activity results all go to whatever getTopFragment returns.
 */
package hk.fennono.tigercoach.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.base.BaseView;
import com.example.mylibrary.base.ToolbarHost;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.util.StatusBarUtils;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.contract.ActivityContract;
import hk.fennono.tigercoach.mvp.ui.callback.OnRetryListener;
import hk.fennono.tigercoach.mvp.ui.dialog.ToastHelper;
import hk.fennono.tigercoach.mvp.ui.fragment.home.HomeFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MessageFragment;
import hk.fennono.tigercoach.mvp.ui.view.LoadingBar;
import hk.fennono.tigercoach.mvp.service.InitService;
import hk.fennono.tigercoach.utils.ViewUtils;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity
        implements ToolbarHost, ActivityContract.ActivityView {


    /**
     * Despite the tv prefix, this is the ImageView bound to iv_toolbar_back.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView tvToolbarBack;
    @BindView(R.id.iv_toolbar_func)
    ImageView ivToolbarFunc;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.loadingDialog)
    LoadingBar loadingDialog;

    /**
     * Matches the "fragment" extra value that makes onNewIntent show MessageFragment.
     */
    public static final int FRAGMENT_MESSAGE = 1;
    /**
     * Matches the "fragment" extra value for the reset branch and is also passed as the second
     * argument to start there.
     */
    public static final int FRAGMENT_HOME_RESET = 2;

    /**
     * Last "fragment" extra read: 0 is home, 1 is message, 2 is reset; any other value changes
     * nothing.
     */
    private int fragmentIndex = 0;

    /**
     * Permission results reach a fragment only when getTopFragment() returns a BaseFragment. super is not
     * called, so nothing else receives them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        //权限相关
        // 将请求权限的结果处理回调到对应的Fragment里
        if (this.getTopFragment() != null && this.getTopFragment() instanceof BaseFragment) {
            ((BaseFragment) this.getTopFragment()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Hands this activity to the ToastHelper singleton before anything else in setup runs.
        ToastHelper.getInstance().setActivity(this);

        InitService.startInit(this);

        // This guard keeps a second HomeFragment from being added when findFragment(HomeFragment.class)
        // already returns one.
        if (findFragment(HomeFragment.class) == null) {
            loadRootFragment(R.id.fl_container, HomeFragment.newInstance());
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first launched the
        // activity.
        setIntent(intent);
        if (getIntent() != null) {
            // An intent without the extra yields 0 and takes the home branch.
            fragmentIndex = getIntent().getIntExtra("fragment", 0);
            if (fragmentIndex == 0) {
                if (findFragment(HomeFragment.class) == null) {
                    loadRootFragment(R.id.fl_container, HomeFragment.newInstance());
                }
            } else if (fragmentIndex == 1) {
                // If a MessageFragment already exists, nothing changes.
                if (findFragment(MessageFragment.class) == null) {
                    loadRootFragment(R.id.fl_container, MessageFragment.newInstance());
                }
            } else if (fragmentIndex == 2) {
                // Reset path: if HomeFragment is missing, it is added fresh. It is reset only when
                // getTopFragment() is not already a HomeFragment.
                HomeFragment homeFragment = findFragment(HomeFragment.class);
                if (homeFragment == null) {
                    loadRootFragment(R.id.fl_container, HomeFragment.newInstance());
                } else {
                    if (!(getTopFragment() instanceof HomeFragment)) {
                        // An empty Bundle is handed to putNewBundle before the fragment is started
                        // again.
                        Bundle newBundle = new Bundle();
                        homeFragment.putNewBundle(newBundle);
                        start(homeFragment, FRAGMENT_HOME_RESET);
                    }
                }

            }
        } else {
            if (findFragment(HomeFragment.class) == null) {
                loadRootFragment(R.id.fl_container, HomeFragment.newInstance());
            }
        }
    }

    @Override
    public void setStatusBarColor(int statusColor) {
        // statusColor is a colour resource id and is resolved to a colour value here.
        StatusBarUtils.setColor(this, getResources().getColor(statusColor));
    }


    @Override
    public void endLoading() {
        // The loader methods below each check for null, because they may be called after unbind
        // has cleared loadingDialog.
        if (loadingDialog != null) {
            loadingDialog.end();
        }
    }

    @Override
    public void hideLoadingBar() {
        if (loadingDialog != null) {
            // Only hides the bar; unlike dismissLoading, it calls nothing on the LoadingBar.
            ViewUtils.setVisibility(loadingDialog, View.GONE);
        }
    }


    @Override
    public void startLoading() {
        if (loadingDialog != null) {
            loadingDialog.startLoading();
        }
    }

    @Override
    public void stopLoading() {
        if (loadingDialog != null) {
            loadingDialog.stopLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setLoadProgress(int progress) {
        if (loadingDialog != null) {
            loadingDialog.setLoadProgress(progress);
        }
    }


    /**
     * Back from the toolbar. If getTopFragment() returns null, nothing happens.
     */
    public void handleBack() {
        if (this.getTopFragment() == null) {
            return;
        }
        // Exact class comparison, so a subclass of HomeFragment skips this branch and falls
        // through to the checks below.
        if (this.getTopFragment().getClass() == HomeFragment.class) {
            ((HomeFragment) this.getTopFragment()).onBackPressed();
            // After HomeFragment handles back, the shared toolbar is hidden.
            this.showToolbar(false);
        } else if (this.getTopFragment() instanceof OnRetryListener) {
            ((OnRetryListener) this.getTopFragment()).onRetry();
        } else {
            // Reached only when getTopFragment() is neither a HomeFragment nor an OnRetryListener.
            this.pop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.onDestroy();
        }
    }

    @Override
    public void goBack() {
        handleBack();
    }

    @OnClick({R.id.iv_toolbar_back, R.id.iv_toolbar_func, R.id.tv_toolbar_func})
    public void onViewClicked(View view) {
        // tv_toolbar_func is bound to this method but has no case, so its clicks fall through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                handleBack();
                break;
            case R.id.iv_toolbar_func:
                // Only top fragments that implement BaseView receive function-button clicks.
                if (getTopFragment() != null && getTopFragment() instanceof BaseView) {
                    ((BaseView) getTopFragment()).onToolbarFuncClick();
                }
                break;
        }
    }

    @Override
    public void showToolbar(boolean show) {
        if (toolbar == null) {
            return;
        }
        // GONE also removes the toolbar's space from the layout, unlike INVISIBLE.
        toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(int title) {
        // title is a string resource id, resolved with getString before display.
        ViewUtils.setText(tvToolbarTitle, getString(title));
    }

    @Override
    public void setToolbarTitle(String title) {
        if (tvToolbarTitle != null) {
            tvToolbarTitle.setText(title);
        }
    }

    @Override
    public void setBackIcon(int imageRes) {
        if (tvToolbarBack != null) {
            // Passing 0 restores the default left chevron.
            tvToolbarBack.setImageResource(imageRes == 0 ? R.drawable.ic_chevron_left_black_24dp : imageRes);
        }
    }

    @Override
    public void showBack(boolean show) {
        ViewUtils.setVisibility((View) tvToolbarBack, show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFunc(boolean show) {
        ViewUtils.setVisibility((View) ivToolbarFunc, show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setToolbarColor(int colorRes) {
        if (toolbar != null) {
            // 0 clears any background rather than looking up a colour resource.
            if (colorRes == 0) {
                // the layout's own: none
                toolbar.setBackground(null);
            } else {
                toolbar.setBackgroundColor(getResources().getColor(colorRes));
            }
        }
    }

    @Override
    public void setFuncIcon(int drawable) {
        // R.string.user_null works as a marker meaning hide the icon, 0 as the save or confirm
        // button. Any other value is used as a drawable resource.
        if (drawable == R.string.user_null) {
            ViewUtils.setVisibility((View) ivToolbarFunc, View.GONE);
        } else {
            ViewUtils.setVisibility((View) ivToolbarFunc, View.VISIBLE);
            if (ivToolbarFunc != null) {
                // 0 selects the save placeholder icon; anything else is used as a drawable
                // resource id.
                ivToolbarFunc.setImageResource(drawable == 0 ? R.drawable.placeholder_save : drawable);
            }
        }
    }

    /**
     * 处理回调
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results go only to whatever getTopFragment() returns, and it must be an h, otherwise the cast throws.
        super.onActivityResult(requestCode, resultCode, data);
        //分发到栈顶
        if (this.getTopFragment() != null) {
            ((SupportFragment) this.getTopFragment()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fragment transitions in this activity slide horizontally.
        return new DefaultHorizontalAnimator();
    }

    @Override
    public Activity getActivity() {
        // Returns this activity itself to callers of the contract's getActivity.
        return this;
    }
}
