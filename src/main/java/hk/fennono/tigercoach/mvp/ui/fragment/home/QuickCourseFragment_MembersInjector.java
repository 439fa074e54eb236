/*
 * Supplies a QuickCourseFragment with an Application and a CoursePresenter through the shared
 * BaseFragment injection helpers, one provider value each. Both the constructor and create only
 * store the providers, and nothing is fetched until injectMembers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;

import javax.inject.Provider;

public final class QuickCourseFragment_MembersInjector implements MembersInjector<QuickCourseFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoursePresenter> coursePresenterProvider;

  public QuickCourseFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<CoursePresenter> coursePresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.coursePresenterProvider = coursePresenterProvider;
  }

  public static MembersInjector<QuickCourseFragment> create(
      Provider<Application> applicationProvider,
      Provider<CoursePresenter> coursePresenterProvider) {
    return new QuickCourseFragment_MembersInjector(applicationProvider, coursePresenterProvider);
  }

  @Override
  public void injectMembers(QuickCourseFragment instance) {
    injectFragment(instance);
  }

  /**
   * Calls get on both providers whenever it runs, injecting the Application before the presenter,
   * so presenter reuse depends on the provider's scope.
   */
  public void injectFragment(QuickCourseFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, coursePresenterProvider.get());
  }
}
