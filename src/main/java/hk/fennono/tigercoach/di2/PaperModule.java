/*
 * Backs the CoachPointContract screen with an RxPermissions for the CoachPointView's activity, and
 * serves PaperModel wherever CoachPointModel is injected.
 */
package hk.fennono.tigercoach.di2;

import android.support.v4.app.FragmentActivity;

import com.example.mylibrary.di.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import hk.fennono.tigercoach.mvp.contract.CoachPointContract;
import hk.fennono.tigercoach.mvp.contract.CoachPointContract.CoachPointView;
import hk.fennono.tigercoach.mvp.mode.model.PaperModel;

@Module
public abstract class PaperModule {

    /**
     * Static because the module is abstract and never instantiated. Scoped so that a component
     * reuses one instance.
     */
    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(CoachPointView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }


    @Binds
    abstract CoachPointContract.CoachPointModel bindPaperModel(PaperModel model);
}
