/*
 * Screen fragment with a back-enabled title bar and the fragment_add_label layout; it has no
 * presenter, so its data, component and restore hooks are left empty.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;

public class AddLabelFragment extends BaseFragment {
    /**
     * Attaches an empty Bundle, so getArguments returns a non-null bundle for the new fragment.
     */
    public static BaseFragment newInstance() {
        Bundle bundle = new Bundle();
        AddLabelFragment fragment = new AddLabelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The base toolbar setup runs before the back button and title are set on titleBar.
     */
    @Override
    public void setupToolbar() {
        super.setupToolbar();
        titleBar.setBackVisible(true);
        titleBar.setTitle(R.string.user_add_label_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_label;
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
