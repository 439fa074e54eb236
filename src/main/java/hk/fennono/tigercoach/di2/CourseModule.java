/*
 * Provides the course screen's RxPermissions and binds CourseModel to the CourseModel2 contract
 * for whatever injects that contract.
 */
package hk.fennono.tigercoach.di2;

import android.support.v4.app.FragmentActivity;

import com.example.mylibrary.di.ActivityScope;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import hk.fennono.tigercoach.mvp.contract.CourseContract;
import hk.fennono.tigercoach.mvp.contract.CourseContract.CourseView;
import hk.fennono.tigercoach.mvp.mode.model.CourseModel;

@Module
public abstract class CourseModule {

    @ActivityScope
    @Provides
    static RxPermissions provideRxPermissions(CourseView view) {
        // Requires the view's activity to be a FragmentActivity; any other type throws
        // ClassCastException here.
        return new RxPermissions((FragmentActivity) view.getActivity());
    }


    @Binds
    abstract CourseContract.CourseModel2 bindCourseModel(CourseModel model);
}
