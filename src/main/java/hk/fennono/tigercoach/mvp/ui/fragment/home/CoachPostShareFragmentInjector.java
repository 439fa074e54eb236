/*
 * Fills a CoachPostShareFragment's members with the Application and a UserCenterPresenter. create
 * builds the injector, injectMembers forwards to injectFragment, and injectFragment takes one
 * value from each provider and passes it to the shared FragmentInjector helpers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.FragmentInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.UserCenterPresenter;

import javax.inject.Provider;

public final class CoachPostShareFragmentInjector implements MembersInjector<CoachPostShareFragment> {
  private final Provider<Application> application;

  private final Provider<UserCenterPresenter> userCenterPresenter;

  public CoachPostShareFragmentInjector(Provider<Application> application,
      Provider<UserCenterPresenter> userCenterPresenter) {
    this.application = application;
    this.userCenterPresenter = userCenterPresenter;
  }

  public static MembersInjector<CoachPostShareFragment> create(Provider<Application> application,
      Provider<UserCenterPresenter> userCenterPresenter) {
    return new CoachPostShareFragmentInjector(application, userCenterPresenter);
  }

  @Override
  public void injectMembers(CoachPostShareFragment instance) {
    injectFragment(instance);
  }

  /**
   * Calls get() on both providers on every injection, so each fragment receives whatever instance
   * the bindings yield at that moment. The application is set before the presenter.
   */
  public void injectFragment(CoachPostShareFragment instance) {
    FragmentInjector.injectApplication(instance, application.get());
    FragmentInjector.injectPresenter(instance, userCenterPresenter.get());
  }
}
