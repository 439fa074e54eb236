/*
 * Yields RxPermissions for the notify screen via newInstance() and proxyProvideRxPermissions().
 * These call MessageModule.provideRxPermissions with a NotifyView fetched from the provider each
 * time get() runs.
 */
package hk.fennono.tigercoach.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.NotifyContract.NotifyView;

import javax.inject.Provider;

public final class MessageRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<NotifyView> provider;

  public MessageRxPermissionsFactory(Provider<NotifyView> provider) {
    this.provider = provider;
  }

  @Override
  public RxPermissions get() {
    return newInstance();
  }

  public RxPermissions newInstance() {
    return proxyProvideRxPermissions(provider);
  }

  public static RxPermissions proxyProvideRxPermissions(Provider<NotifyView> provider) {
    return provideRxPermissions(provider.get());
  }

  /**
   * create() only stores the provider; no view is read until get() runs.
   */
  public static MessageRxPermissionsFactory create(Provider<NotifyView> provider) {
    return new MessageRxPermissionsFactory(provider);
  }

  public static RxPermissions provideRxPermissions(NotifyView view) {
    // A null result raises NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(MessageModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
