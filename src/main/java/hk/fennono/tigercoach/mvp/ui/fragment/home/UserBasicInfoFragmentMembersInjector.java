/*
 * Injects a UserBasicInfoFragment with three dependencies. The Application and a
 * CoachInfoPresenter go through FragmentInjector.inject, while an RxPermissions value is written
 * straight into the fragment's rxPermissions field. All three come from providers stored at
 * construction and are read again on every injectFragment call, in that order.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import hk.fennono.tigercoach.mvp.ui.presenter.CoachInfoPresenter;

import javax.inject.Provider;

public final class UserBasicInfoFragmentMembersInjector
    implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<CoachInfoPresenter> presenter;
  private final Provider<RxPermissions> permissions;

  /**
   * The argument must be a UserBasicInfoFragment or the cast throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((UserBasicInfoFragment) instance);

  }

  public UserBasicInfoFragmentMembersInjector(Provider<Application> application, Provider<CoachInfoPresenter> presenter, Provider<RxPermissions> permissions) {
    this.application = application;
    this.presenter = presenter;
    this.permissions = permissions;
  }

  public static MembersInjector<UserBasicInfoFragment> create(
      Provider<Application> application,  Provider<CoachInfoPresenter> presenter, Provider<RxPermissions> permissions) {
    return new UserBasicInfoFragmentMembersInjector(application, presenter, permissions);
  }

  public  void injectFragment(UserBasicInfoFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
    setPermissions(instance, permissions.get());
  }

  /**
   * Public static, so the field can be set without an injector instance; the direct write compiles
   * because rxPermissions is visible within this package.
   */
  public static void setPermissions(UserBasicInfoFragment instance, RxPermissions permissions) {
    instance.rxPermissions = permissions;
  }
}
