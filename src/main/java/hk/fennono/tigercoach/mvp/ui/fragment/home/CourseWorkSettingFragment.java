/*
 * Shows the fragment_course_work_setting layout and nothing more: component setup, state restore
 * and data loading all return without doing anything.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;

public class CourseWorkSettingFragment extends BaseFragment{

    /**
     * Leaves the component unused, so nothing is injected into this fragment through it.
     */
    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_work_setting;
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
    }

}
