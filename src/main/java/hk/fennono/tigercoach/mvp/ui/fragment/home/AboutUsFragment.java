/*
 * Builds the about-us screen, which only sets up a toolbar with a back button, a title and a
 * right-side label, then shows the fragment_about_us layout. Its component, data and loading hooks
 * are left empty, so nothing is injected or fetched.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;

/**
 * 关于我们
 */
public class AboutUsFragment extends BaseFragment{

    /**
     * Attaches an empty Bundle as arguments, so code reading getArguments() gets an empty bundle
     * rather than null.
     */
    public static BaseFragment newInstance() {
        Bundle bundle = new Bundle();
        AboutUsFragment studioFragment = new AboutUsFragment();
        studioFragment.setArguments(bundle);
        return studioFragment;
    }

    /**
     * Calls the base setup first so that toolbar is ready before the back button, title and right
     * text are applied.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        toolbar.showBackButton(true);
        toolbar.setTitle(R.string.user_adout_us_title);

        // Sets the right-side slot from a string resource instead of leaving whatever the base
        // toolbar showed there.
        toolbar.setRightText(R.string.user_null);
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void loadData() {

    }

}
