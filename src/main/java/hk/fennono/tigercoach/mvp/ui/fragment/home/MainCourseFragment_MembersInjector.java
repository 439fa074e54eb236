/*
 * Puts an Application and a CoursePresenter into a MainCourseFragment through the shared
 * BaseFragment injection helpers. The constructor and the static create method only store the two
 * providers, and no value is fetched until injectMembers runs.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;

import javax.inject.Provider;

public final class MainCourseFragment_MembersInjector implements MembersInjector<MainCourseFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoursePresenter> coursePresenterProvider;

  public MainCourseFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<CoursePresenter> coursePresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.coursePresenterProvider = coursePresenterProvider;
  }

  public static MembersInjector<MainCourseFragment> create(
      Provider<Application> applicationProvider,
      Provider<CoursePresenter> coursePresenterProvider) {
    return new MainCourseFragment_MembersInjector(applicationProvider, coursePresenterProvider);
  }

  @Override
  public void injectMembers(MainCourseFragment instance) {
    injectFragment(instance);
  }

  /**
   * Calls get on both providers on every run, so whether repeated injections share one presenter
   * or receive new ones depends on the providers' scoping. The Application is set before the
   * presenter.
   */
  public void injectFragment(MainCourseFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, coursePresenterProvider.get());
  }
}
