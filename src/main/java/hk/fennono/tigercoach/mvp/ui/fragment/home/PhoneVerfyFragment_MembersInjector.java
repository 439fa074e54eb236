/*
 * Injects a PhoneVerfyFragment with an Application and a UserPresenter, each taken from its
 * provider and handed to the shared BaseFragment helpers. The constructor and create keep only the
 * providers, and fetching waits until injectMembers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;

import javax.inject.Provider;

public final class PhoneVerfyFragment_MembersInjector implements MembersInjector<PhoneVerfyFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserPresenter> userPresenterProvider;

  public PhoneVerfyFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<UserPresenter> userPresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<PhoneVerfyFragment> create(
      Provider<Application> applicationProvider,
      Provider<UserPresenter> userPresenterProvider) {
    return new PhoneVerfyFragment_MembersInjector(applicationProvider, userPresenterProvider);
  }

  /**
   * Forwards to injectFragment and adds nothing of its own.
   */
  @Override
  public void injectMembers(PhoneVerfyFragment instance) {
    injectFragment(instance);
  }

  /**
   * Sets the Application before the presenter and calls get on each provider every time, so
   * sharing follows the provider scope.
   */
  public void injectFragment(PhoneVerfyFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, userPresenterProvider.get());
  }
}
