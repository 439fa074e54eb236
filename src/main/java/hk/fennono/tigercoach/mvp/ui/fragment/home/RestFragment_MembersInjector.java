/*
 * Injects a RestFragment with an Application and a CoursePresenter by passing each provider's
 * value to the BaseFragment injection helpers. The providers are held from construction but not
 * queried until injectMembers runs.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;

import javax.inject.Provider;

public final class RestFragment_MembersInjector implements MembersInjector<RestFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoursePresenter> coursePresenterProvider;

  public RestFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<CoursePresenter> coursePresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.coursePresenterProvider = coursePresenterProvider;
  }

  public static MembersInjector<RestFragment> create(
      Provider<Application> applicationProvider,
      Provider<CoursePresenter> coursePresenterProvider) {
    return new RestFragment_MembersInjector(applicationProvider, coursePresenterProvider);
  }

  @Override
  public void injectMembers(RestFragment instance) {
    injectFragment(instance);
  }

  /**
   * Each call fetches both values afresh, Application first, so any sharing of the CoursePresenter
   * follows its provider's scope.
   */
  public void injectFragment(RestFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, coursePresenterProvider.get());
  }
}
