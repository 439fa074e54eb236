package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import a.g;

import com.example.mylibrary.base.FragmentInjector;
import com.tbruyelle.rxpermissions2.c;

import hk.fennono.tigercoach.mvp.ui.presenter.CoachInfoPresenter;

import javax.inject.Provider;

/**
 * Fills a UserBasicInfoFragment from three providers. Nothing is fetched until injection, and each
 * injection calls get() on every provider again.
 */
public final class UserBasicInfoFragmentMembersInjector
    implements g {
  private final Provider<Application> application;
  private final Provider<CoachInfoPresenter> presenter;
  private final Provider<c> permissions;

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not a UserBasicInfoFragment fails here with ClassCastException before any
    // provider is asked.
    injectFragment((UserBasicInfoFragment) instance);

  }

  public UserBasicInfoFragmentMembersInjector(Provider<Application> application, Provider<CoachInfoPresenter> presenter, Provider<c> permissions) {
    this.application = application;
    this.presenter = presenter;
    this.permissions = permissions;
  }

  public static g<UserBasicInfoFragment> create(
      Provider<Application> application,  Provider<CoachInfoPresenter> presenter, Provider<c> permissions) {
    return new UserBasicInfoFragmentMembersInjector(application, presenter, permissions);
  }

  public  void injectFragment(UserBasicInfoFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
    setPermissions(instance, permissions.get());
  }

  /**
   * Writes the field directly, so rxPermissions must stay visible to this package.
   */
  public static void setPermissions(UserBasicInfoFragment instance, c permissions) {
    instance.rxPermissions = permissions;
  }
}
