/*
 * Supplies RxPermissions for a LabelView. get() passes through newInstance() and
 * proxyProvideRxPermissions(), which take the view from the provider and call
 * UserLabelsModule.provideRxPermissions.
 */
package hk.fennono.tigercoach.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.LabelContract.LabelView;

import javax.inject.Provider;

public final class UserLabelsRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<LabelView> provider;

  public UserLabelsRxPermissionsFactory(Provider<LabelView> provider) {
    this.provider = provider;
  }

  @Override
  public RxPermissions get() {
    return newInstance();
  }

  public RxPermissions newInstance() {
    return proxyProvideRxPermissions(provider);
  }

  public static RxPermissions proxyProvideRxPermissions(Provider<LabelView> provider) {
    // The provider is queried on each call and no result is stored, so each get() yields a new
    // object.
    return provideRxPermissions(provider.get());
  }

  public static UserLabelsRxPermissionsFactory create(Provider<LabelView> provider) {
    return new UserLabelsRxPermissionsFactory(provider);
  }

  public static RxPermissions provideRxPermissions(LabelView view) {
    // Rejects a null module result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(UserLabelsModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
