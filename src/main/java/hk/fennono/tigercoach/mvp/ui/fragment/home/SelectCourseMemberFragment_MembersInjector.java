/*
 * Gives a SelectCourseMemberFragment an Application and a CoursePresenter through the BaseFragment
 * injection helpers, one provider value per helper. The constructor and create only keep the
 * providers, and their values are fetched when injectMembers runs.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;

import javax.inject.Provider;

public final class SelectCourseMemberFragment_MembersInjector implements MembersInjector<SelectCourseMemberFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoursePresenter> coursePresenterProvider;

  public SelectCourseMemberFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<CoursePresenter> coursePresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.coursePresenterProvider = coursePresenterProvider;
  }

  public static MembersInjector<SelectCourseMemberFragment> create(
      Provider<Application> applicationProvider,
      Provider<CoursePresenter> coursePresenterProvider) {
    return new SelectCourseMemberFragment_MembersInjector(applicationProvider, coursePresenterProvider);
  }

  @Override
  public void injectMembers(SelectCourseMemberFragment instance) {
    injectFragment(instance);
  }

  /**
   * Calls get on each provider every time it is invoked, injecting the Application first. Whether
   * presenters are shared between fragments depends on the CoursePresenter provider's scope.
   */
  public void injectFragment(SelectCourseMemberFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, coursePresenterProvider.get());
  }
}
