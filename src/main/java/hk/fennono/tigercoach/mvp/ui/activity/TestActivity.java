/*
 * Minimal BaseActivity that inflates activity_test and does nothing more: no dependency setup and
 * no view initialisation.
 */
package hk.fennono.tigercoach.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;

public class TestActivity extends BaseActivity {

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_test;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Left empty, so the screen shows the layout exactly as inflated.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

}
