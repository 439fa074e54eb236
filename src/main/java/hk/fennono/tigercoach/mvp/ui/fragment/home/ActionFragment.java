/*
 * Shows the fragment_action layout and binds its RecyclerView into rvAction. Dependency setup,
 * view setup and data loading are all left empty, so the screen gets no adapter or data from this
 * class.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;

public class ActionFragment extends BaseFragment {

    @BindView(R.id.rv_action)
    RecyclerView rvAction;

    /**
     * Creates the fragment with an empty arguments bundle, so any later read of its arguments
     * finds no keys.
     */
    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        ActionFragment fragment = new ActionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_action;
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

}
