/*
 * Provides a PhonePreBindFragment with an Application and a UserPresenter by passing each
 * provider's value to the BaseFragment injection helpers. Building the injector stores the
 * providers without fetching, and values are drawn only inside injectMembers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;

import javax.inject.Provider;

public final class PhonePreBindFragment_MembersInjector implements MembersInjector<PhonePreBindFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserPresenter> userPresenterProvider;

  public PhonePreBindFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<UserPresenter> userPresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<PhonePreBindFragment> create(
      Provider<Application> applicationProvider,
      Provider<UserPresenter> userPresenterProvider) {
    return new PhonePreBindFragment_MembersInjector(applicationProvider, userPresenterProvider);
  }

  @Override
  public void injectMembers(PhonePreBindFragment instance) {
    injectFragment(instance);
  }

  /**
   * Both providers are queried on every call, Application first, so the UserPresenter's provider
   * scope decides whether instances are reused.
   */
  public void injectFragment(PhonePreBindFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, userPresenterProvider.get());
  }
}
