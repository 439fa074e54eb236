/*
 * Dagger members injector for CourseOrderFragment. It stores an Application provider and a
 * CoursePresenter provider. injectMembers forwards to injectFragment, which reads one value from
 * each provider and sets them on the fragment through the BaseFragment setters, the Application
 * before the presenter.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.dialog;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;

import javax.inject.Provider;

public final class CourseOrderFragment_MembersInjector implements MembersInjector<CourseOrderFragment> {
    private final Provider<Application> applicationProvider;

    private final Provider<CoursePresenter> presenterProvider;

    public CourseOrderFragment_MembersInjector(Provider<Application> applicationProvider, Provider<CoursePresenter> presenterProvider) {
        this.applicationProvider = applicationProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CourseOrderFragment> create(Provider<Application> applicationProvider, Provider<CoursePresenter> presenterProvider) {
        return new CourseOrderFragment_MembersInjector(applicationProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CourseOrderFragment instance) {
        injectFragment(instance);
    }

    /**
     * Each call reads the providers again, so whether two injections share a presenter depends on
     * the provider's scope.
     */
    public void injectFragment(CourseOrderFragment instance) {
        BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }

}
