/*
 * Produces RxPermissions through NewsModule.provideRxPermissions. Each time get() runs, an
 * ActionView is taken from the provider and passed through newInstance() and
 * proxyProvideRxPermissions().
 */
package hk.fennono.tigercoach.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.ActionContract.ActionView;

import javax.inject.Provider;

public final class NewsRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<ActionView> provider;

  public NewsRxPermissionsFactory(Provider<ActionView> provider) {
    this.provider = provider;
  }

  @Override
  public RxPermissions get() {
    return newInstance();
  }

  public RxPermissions newInstance() {
    return proxyProvideRxPermissions(provider);
  }

  public static RxPermissions proxyProvideRxPermissions(Provider<ActionView> provider) {
    // The provider is read on each call and nothing is stored, so repeated get() calls return
    // distinct objects.
    return provideRxPermissions(provider.get());
  }

  public static NewsRxPermissionsFactory create(Provider<ActionView> provider) {
    return new NewsRxPermissionsFactory(provider);
  }

  public static RxPermissions provideRxPermissions(ActionView view) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(NewsModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
