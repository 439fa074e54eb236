/*
 * Wires the label screen: an RxPermissions from the LabelView's activity, and UserLabelsModel as
 * the implementation of LabelContract.LabelModel.
 */
package hk.fennono.tigercoach.di2;

import android.support.v4.app.FragmentActivity;

import com.example.mylibrary.di.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import hk.fennono.tigercoach.mvp.contract.LabelContract.LabelModel;
import hk.fennono.tigercoach.mvp.contract.LabelContract.LabelView;
import hk.fennono.tigercoach.mvp.mode.model.UserLabelsModel;

@Module
public abstract class UserLabelsModule {

    /**
     * Static because the abstract module is never instantiated. Scoped so that a component reuses
     * one instance.
     */
    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(LabelView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }


    @Binds
    abstract LabelModel bindUserLabelsModel(UserLabelsModel model);
}
