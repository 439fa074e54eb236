/*
 * Fragment with a back-enabled title bar, a right-side label and the user_callback layout; it sets
 * up no component or presenter and leaves its data and restore hooks empty.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;

public class UserCallbackFragment extends BaseFragment {


    /**
     * Hands the fragment an empty Bundle as its arguments.
     */
    public static  BaseFragment newInstance() {
        Bundle args = new Bundle();
        UserCallbackFragment fragment = new UserCallbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Calls the base toolbar setup, then sets back visibility, title and right-hand text on
     * titleBar.
     */
    @Override
    public void setupToolbar() {
        super.setupToolbar();
        titleBar.setBackVisible(true);
        titleBar.setTitle(R.string.user_msg_callback_title);
        titleBar.setRightText(R.string.user_null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_callback;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {

    }
}
