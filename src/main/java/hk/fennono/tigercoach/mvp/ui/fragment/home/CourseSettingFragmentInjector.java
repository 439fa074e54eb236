/*
 * Supplies a CourseSettingFragment with the Application and a UserPresenter. create wraps both
 * providers in a new injector, and each injectMembers call goes through injectFragment, which
 * fetches one value per provider and hands it to the shared FragmentInjector helpers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.FragmentInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;

import javax.inject.Provider;

public final class CourseSettingFragmentInjector implements MembersInjector<CourseSettingFragment> {
  private final Provider<Application> application;

  private final Provider<UserPresenter> userPresenter;

  public CourseSettingFragmentInjector(Provider<Application> application,
      Provider<UserPresenter> userPresenter) {
    this.application = application;
    this.userPresenter = userPresenter;
  }

  public static MembersInjector<CourseSettingFragment> create(Provider<Application> application,
      Provider<UserPresenter> userPresenter) {
    return new CourseSettingFragmentInjector(application, userPresenter);
  }

  /**
   * Entry point for the MembersInjector contract. It only delegates, so changes to what gets
   * injected belong in injectFragment.
   */
  @Override
  public void injectMembers(CourseSettingFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(CourseSettingFragment instance) {
    FragmentInjector.injectApplication(instance, application.get());
    FragmentInjector.injectPresenter(instance, userPresenter.get());
  }
}
