/*
 * Provides the coach screen's RxPermissions from its view's activity and binds CoachInfoModel as
 * the CoachContract.CoachModel implementation.
 */
package hk.fennono.tigercoach.di2;

import android.support.v4.app.FragmentActivity;

import com.example.mylibrary.di.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import hk.fennono.tigercoach.mvp.contract.CoachContract;
import hk.fennono.tigercoach.mvp.mode.model.CoachInfoModel;

@Module
public abstract class CoachInfoModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(CoachContract.CoachView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }

    /**
     * Any request for CoachModel is served with CoachInfoModel, which Dagger must itself be able
     * to construct.
     */
    @Binds
    abstract CoachContract.CoachModel bindCoachInfoModel(CoachInfoModel model);
}
