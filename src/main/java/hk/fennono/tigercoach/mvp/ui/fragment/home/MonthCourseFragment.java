/*
 * Puts up a loading indicator when data is requested and takes it down after a fixed two-second
 * delay, using a Handler message rather than any real fetch. The remaining lifecycle hooks are
 * empty, so the fragment injects nothing and only shows the fragment_month_course layout.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.example.mylibrary.base.BaseFragment;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.R;

public class MonthCourseFragment extends BaseFragment {

    public static BaseFragment newInstance() {
        Bundle bundle = new Bundle();
        MonthCourseFragment monthCourseFragment = new MonthCourseFragment();
        monthCourseFragment.setArguments(bundle);
        return monthCourseFragment;
    }

    @Override
    public void loadData() {
        loadingView.showLoading();
        // The Handler binds to the looper of the thread calling loadData, so the callback runs on
        // that same thread.
        Handler handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                loadingView.hideLoading();
                // Returning false lets the Handler's own handleMessage run after this callback as
                // well.
                return false;
            }
        });
        // Sends an empty pooled message with a 2000 ms delay, which is what fixes the loading
        // indicator at two seconds.
        handler.sendMessageDelayed(Message.obtain(), 2000);
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month_course;
    }
}
