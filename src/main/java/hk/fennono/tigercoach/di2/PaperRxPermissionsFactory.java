/*
 * Makes RxPermissions for a CoachPointView. get() forwards via newInstance() and
 * proxyProvideRxPermissions(), which fetch the view and call PaperModule.provideRxPermissions
 * before the null check.
 */
package hk.fennono.tigercoach.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.CoachPointContract.CoachPointView;

import javax.inject.Provider;

public final class PaperRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<CoachPointView> provider;

  public PaperRxPermissionsFactory(Provider<CoachPointView> provider) {
    this.provider = provider;
  }

  @Override
  public RxPermissions get() {
    return newInstance();
  }

  public RxPermissions newInstance() {
    return proxyProvideRxPermissions(provider);
  }

  public static RxPermissions proxyProvideRxPermissions(Provider<CoachPointView> provider) {
    // A fresh view on each call and no stored result mean every get() creates a new object.
    return provideRxPermissions(provider.get());
  }

  public static PaperRxPermissionsFactory create(Provider<CoachPointView> provider) {
    return new PaperRxPermissionsFactory(provider);
  }

  public static RxPermissions provideRxPermissions(CoachPointView view) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(PaperModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
