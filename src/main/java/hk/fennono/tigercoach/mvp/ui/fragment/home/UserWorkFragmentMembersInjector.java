/*
 * Injects a UserWorkFragment with the Application and a UserHonorCerShapePresenter through
 * FragmentInjector.inject, then assigns an RxPermissions value directly to the fragment's
 * rxPermissions field. The three providers are captured at construction, and each is read once per
 * injectFragment call, in that order.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import hk.fennono.tigercoach.mvp.ui.presenter.UserHonorCerShapePresenter;

import javax.inject.Provider;

public final class UserWorkFragmentMembersInjector implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<UserHonorCerShapePresenter> presenter;
  private final Provider<RxPermissions> permissions;

  /**
   * Casts to UserWorkFragment; any other type throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((UserWorkFragment) instance);

  }

  public UserWorkFragmentMembersInjector(Provider<Application> application, Provider<UserHonorCerShapePresenter> presenter, Provider<RxPermissions> permissions) {
    this.application = application;
    this.presenter = presenter;
    this.permissions = permissions;
  }

  public static MembersInjector<UserWorkFragment> create(
      Provider<Application> application,  Provider<UserHonorCerShapePresenter> presenter, Provider<RxPermissions> permissions) {
    return new UserWorkFragmentMembersInjector(application, presenter, permissions);
  }

  public  void injectFragment(UserWorkFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
    setPermissions(instance, permissions.get());
  }

  /**
   * Public static, so the field can be set without an injector; the direct assignment relies on
   * rxPermissions being non-private and visible in this package.
   */
  public static void setPermissions(UserWorkFragment instance, RxPermissions permissions) {
    instance.rxPermissions = permissions;
  }
}
