/*
 * Provides a SettingFragment with an Application and a UserPresenter through the BaseFragment
 * injection helpers, one provider value each. Construction just keeps the providers, and fetching
 * happens only inside injectMembers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserPresenter> userPresenterProvider;

  public SettingFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<UserPresenter> userPresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.userPresenterProvider = userPresenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<Application> applicationProvider,
      Provider<UserPresenter> userPresenterProvider) {
    return new SettingFragment_MembersInjector(applicationProvider, userPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    injectFragment(instance);
  }

  /**
   * Queries both providers each time, setting the Application first, so UserPresenter reuse across
   * fragments is governed by its provider's scope.
   */
  public void injectFragment(SettingFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, userPresenterProvider.get());
  }
}
