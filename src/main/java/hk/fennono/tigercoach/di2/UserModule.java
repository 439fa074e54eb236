/*
 * Provides the user-setting screen's RxPermissions and its two-column grid layout manager, both
 * built from the view's activity, and binds UserModel as UserSettingModel.
 */
package hk.fennono.tigercoach.di2;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.mylibrary.di.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import hk.fennono.tigercoach.mvp.contract.UserSettingContract.UserSettingModel;
import hk.fennono.tigercoach.mvp.contract.UserSettingContract.UserSettingView;
import hk.fennono.tigercoach.mvp.mode.model.UserModel;

@Module
public abstract class UserModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(UserSettingView view) {
        // Throws ClassCastException if the view's activity is not a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideLayoutManager(UserSettingView view) {
        // A span count of 2 lays items out two per row vertically, so 7 items take 4 rows.
        return new GridLayoutManager(view.getActivity(), 2);
    }


    @Binds
    abstract UserSettingModel bindUserModel(UserModel model);
}
