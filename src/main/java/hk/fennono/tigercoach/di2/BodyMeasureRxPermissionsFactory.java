/*
 * Turns a BodyMeasureView provider into RxPermissions. get(), newInstance() and
 * proxyProvideRxPermissions() only forward the call, and the object is built in
 * BodyMeasureModule.provideRxPermissions.
 */
package hk.fennono.tigercoach.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.BodyMeasureContract.BodyMeasureView;

import javax.inject.Provider;

public final class BodyMeasureRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<BodyMeasureView> provider;

  public BodyMeasureRxPermissionsFactory(Provider<BodyMeasureView> provider) {
    this.provider = provider;
  }

  @Override
  public RxPermissions get() {
    return newInstance();
  }

  public RxPermissions newInstance() {
    return proxyProvideRxPermissions(provider);
  }

  public static RxPermissions proxyProvideRxPermissions(Provider<BodyMeasureView> provider) {
    // The view is pulled from the provider at call time rather than in the constructor, so none is
    // needed until a permission object is requested.
    return provideRxPermissions(provider.get());
  }

  public static BodyMeasureRxPermissionsFactory create(Provider<BodyMeasureView> provider) {
    return new BodyMeasureRxPermissionsFactory(provider);
  }

  public static RxPermissions provideRxPermissions(BodyMeasureView view) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(BodyMeasureModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
