/*
 * Creates RxPermissions for a CoachInfoView by chaining get(), newInstance() and
 * proxyProvideRxPermissions() to UserCenterModule.provideRxPermissions, then null-checking the
 * module's result.
 */
package hk.fennono.tigercoach.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.CoachInfoContract.CoachInfoView;

import javax.inject.Provider;

public final class UserCenterRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<CoachInfoView> provider;

  public UserCenterRxPermissionsFactory(Provider<CoachInfoView> provider) {
    this.provider = provider;
  }

  @Override
  public RxPermissions get() {
    return newInstance();
  }

  public RxPermissions newInstance() {
    // Nothing is cached: each call reads the provider again and builds a new RxPermissions, so
    // single-instance scoping is not done here.
    return proxyProvideRxPermissions(provider);
  }

  public static RxPermissions proxyProvideRxPermissions(Provider<CoachInfoView> provider) {
    return provideRxPermissions(provider.get());
  }

  public static UserCenterRxPermissionsFactory create(Provider<CoachInfoView> provider) {
    return new UserCenterRxPermissionsFactory(provider);
  }

  public static RxPermissions provideRxPermissions(CoachInfoView view) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(UserCenterModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
