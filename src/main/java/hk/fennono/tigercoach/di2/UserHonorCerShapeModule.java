/*
 * Provides an RxPermissions for the CoachWorkView's activity, and binds UserHonorCerShapeModel
 * wherever CoachWorkContract.CoachWorkModel is injected.
 */
package hk.fennono.tigercoach.di2;

import android.support.v4.app.FragmentActivity;

import com.example.mylibrary.di.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import hk.fennono.tigercoach.mvp.contract.CoachWorkContract;
import hk.fennono.tigercoach.mvp.mode.model.UserHonorCerShapeModel;

@Module
public abstract class UserHonorCerShapeModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(CoachWorkContract.CoachWorkView view) {
        // Requires a FragmentActivity from getActivity(); any other type throws
        // ClassCastException.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }


    /**
     * For this binding to resolve, Dagger must itself be able to construct UserHonorCerShapeModel.
     */
    @Binds
    abstract CoachWorkContract.CoachWorkModel bindUserHonorCerShapeModel(UserHonorCerShapeModel model);
}
