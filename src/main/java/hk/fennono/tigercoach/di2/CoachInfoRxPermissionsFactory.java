/*
 * Turns a CoachView provider into RxPermissions. get(), newInstance() and
 * proxyProvideRxPermissions() only forward the call, and the work happens in
 * CoachInfoModule.provideRxPermissions.
 */
package hk.fennono.tigercoach.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.CoachContract.CoachView;

import javax.inject.Provider;

public final class CoachInfoRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<CoachView> provider;

  public CoachInfoRxPermissionsFactory(Provider<CoachView> provider) {
    this.provider = provider;
  }

  @Override
  public RxPermissions get() {
    return newInstance();
  }

  public RxPermissions newInstance() {
    return proxyProvideRxPermissions(provider);
  }

  public static RxPermissions proxyProvideRxPermissions(Provider<CoachView> provider) {
    // A fresh view is pulled from the provider on each call, and nothing here stores the result,
    // so each call produces a new RxPermissions.
    return provideRxPermissions(provider.get());
  }

  public static CoachInfoRxPermissionsFactory create(Provider<CoachView> provider) {
    return new CoachInfoRxPermissionsFactory(provider);
  }

  public static RxPermissions provideRxPermissions(CoachView view) {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // silent null.
    return Preconditions.checkNotNull(CoachInfoModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
