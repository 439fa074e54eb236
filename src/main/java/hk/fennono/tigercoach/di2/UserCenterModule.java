/*
 * Supplies the CoachInfoContract screen with RxPermissions built from its CoachInfoView's
 * activity, and binds UserCenterModel as the CoachInfoModel2 implementation.
 */
package hk.fennono.tigercoach.di2;

import android.support.v4.app.FragmentActivity;

import com.example.mylibrary.di.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import hk.fennono.tigercoach.mvp.contract.CoachInfoContract;
import hk.fennono.tigercoach.mvp.contract.CoachInfoContract.CoachInfoView;
import hk.fennono.tigercoach.mvp.mode.model.UserCenterModel;

@Module
public abstract class UserCenterModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(CoachInfoView view) {
        // ClassCastException results here if the view's activity is not a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    @Binds
    abstract CoachInfoContract.CoachInfoModel2 bindUserCenterModel(UserCenterModel model);
}
