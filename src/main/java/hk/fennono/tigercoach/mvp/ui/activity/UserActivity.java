/*
 * Hosts the user login flow in one fragment container. At start-up it picks a login screen or a
 * welcome screen from the boolean "isLogin" intent extra. Back presses and activity results then
 * go to whichever fragment is on top. The IView loading and message callbacks and the injection
 * hook do nothing here.
 */
package hk.fennono.tigercoach.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.R;
import hk.fennono.tigercoach.mvp.ui.callback.OnRetryListener;
import hk.fennono.tigercoach.mvp.ui.fragment.user.LoginFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.user.WelcomeFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 用户登录
 */
public class UserActivity extends BaseActivity implements IView {
    private boolean isLogin = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra reads as false, so a plain launch takes the welcome branch.
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        if (isLogin) {
            // The existence check keeps a fragment already held by the fragment manager, such as
            // one restored with the activity, from being added twice.
            if (findFragment(LoginFragment.class) == null){
                loadRootFragment(R.id.fl_container, LoginFragment.newInstance());
            }
        } else {
            // Outside the login case the welcome screen is only shown when this activity is the
            // root of its task; with other activities below it, it closes at once.
            if (!isTaskRoot()) {
                finish();
                return;
            }
            if (findFragment(WelcomeFragment.class) == null) {
                loadRootFragment(R.id.fl_container, WelcomeFragment.newInstance());
            }
        }
    }

    public void goBack() {
        // The welcome fragment handles back itself, and an OnRetryListener gets a retry instead of
        // being popped.
        if (getTopFragment().getClass() == WelcomeFragment.class) {
            ((WelcomeFragment) getTopFragment()).handleBack();
        } else if (getTopFragment() instanceof OnRetryListener) {
            ((OnRetryListener) getTopFragment()).onRetry();
        } else
            pop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // There may be no top fragment, as after the early finish in initData.
        if (getTopFragment() == null)
            return;
        ((SupportFragment) getTopFragment()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user;
    }

    @Override
    public void inject(@NonNull AppComponent appComponent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading4() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onShowMessage(@NonNull String message) {

    }
}
