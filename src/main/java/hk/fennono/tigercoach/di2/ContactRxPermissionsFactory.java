/*
 * Produces the contact screen's RxPermissions by forwarding get() through newInstance() and
 * proxyProvideRxPermissions() to ContactModule.provideRxPermissions, then null-checking the
 * result.
 */
package hk.fennono.tigercoach.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.ContactContract.ContactView;

import javax.inject.Provider;

public final class ContactRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<ContactView> provider;

  public ContactRxPermissionsFactory(Provider<ContactView> provider) {
    this.provider = provider;
  }

  @Override
  public RxPermissions get() {
    return newInstance();
  }

  public RxPermissions newInstance() {
    return proxyProvideRxPermissions(provider);
  }

  /**
   * provider.get() runs on every call, so if the provider returns a different view, the permission
   * object is built for that view's activity.
   */
  public static RxPermissions proxyProvideRxPermissions(Provider<ContactView> provider) {
    return provideRxPermissions(provider.get());
  }

  public static ContactRxPermissionsFactory create(Provider<ContactView> provider) {
    return new ContactRxPermissionsFactory(provider);
  }

  public static RxPermissions provideRxPermissions(ContactView view) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(ContactModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
