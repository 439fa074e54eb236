/*
 * Wires the body-measure screen: it makes an RxPermissions for the view's activity and maps the
 * BodyMeasureModel2 contract to the BodyMeasureModel class.
 */
package hk.fennono.tigercoach.di2;

import android.support.v4.app.FragmentActivity;

import com.example.mylibrary.di.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import hk.fennono.tigercoach.mvp.contract.BodyMeasureContract;
import hk.fennono.tigercoach.mvp.contract.BodyMeasureContract.BodyMeasureView;
import hk.fennono.tigercoach.mvp.mode.model.BodyMeasureModel;

@Module
public abstract class BodyMeasureModule {

    /**
     * Static because an abstract module is never instantiated. The activity scope gives one
     * instance per component.
     */
    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(BodyMeasureView view) {
        // The cast fails with ClassCastException unless the view's activity is a FragmentActivity.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }


    @Binds
    abstract BodyMeasureContract.BodyMeasureModel2 bindBodyMeasureModel(BodyMeasureModel model);
}
