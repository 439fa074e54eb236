/*
 * Gives the lesson screen an RxPermissions for its FragmentActivity and resolves the LessonModel2
 * contract to LessonModel.
 */
package hk.fennono.tigercoach.di2;

import android.support.v4.app.FragmentActivity;

import com.example.mylibrary.di.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import hk.fennono.tigercoach.mvp.contract.LessonContract;
import hk.fennono.tigercoach.mvp.mode.model.LessonModel;

@Module
public abstract class LessonModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(LessonContract.LessonView view) {
        return new RxPermissions((FragmentActivity) view.getActivity());
    }


    /**
     * An abstract binding: LessonModel is handed out wherever LessonModel2 is injected, so no
     * method body is needed.
     */
    @Binds
    abstract LessonContract.LessonModel2 bindLessonModel(LessonModel model);
}
