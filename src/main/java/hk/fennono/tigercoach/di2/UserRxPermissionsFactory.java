/*
 * Yields RxPermissions for a UserSettingView by forwarding get() through newInstance() and
 * proxyProvideRxPermissions() to UserModule.provideRxPermissions, with the view fetched from the
 * provider each time.
 */
package hk.fennono.tigercoach.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.UserSettingContract.UserSettingView;

import javax.inject.Provider;

public final class UserRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<UserSettingView> provider;

  public UserRxPermissionsFactory(Provider<UserSettingView> provider) {
    this.provider = provider;
  }

  @Override
  public RxPermissions get() {
    return newInstance();
  }

  public RxPermissions newInstance() {
    return proxyProvideRxPermissions(provider);
  }

  public static RxPermissions proxyProvideRxPermissions(Provider<UserSettingView> provider) {
    // No result is stored, so repeated get() calls create distinct RxPermissions objects.
    return provideRxPermissions(provider.get());
  }

  public static UserRxPermissionsFactory create(Provider<UserSettingView> provider) {
    return new UserRxPermissionsFactory(provider);
  }

  public static RxPermissions provideRxPermissions(UserSettingView view) {
    // A null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(UserModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
