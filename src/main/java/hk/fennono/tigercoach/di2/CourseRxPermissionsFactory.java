/*
 * Supplies RxPermissions for CourseView holders. create() wraps the provider, and each get() pulls
 * a view, calls CourseModule.provideRxPermissions and refuses a null result.
 */
package hk.fennono.tigercoach.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.CourseContract.CourseView;

import javax.inject.Provider;

public final class CourseRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<CourseView> provider;

  public CourseRxPermissionsFactory(Provider<CourseView> provider) {
    this.provider = provider;
  }

  @Override
  public RxPermissions get() {
    // No caching happens here, so the single-instance behaviour of the activity scope is not
    // provided by this factory itself.
    return newInstance();
  }

  public RxPermissions newInstance() {
    return proxyProvideRxPermissions(provider);
  }

  public static RxPermissions proxyProvideRxPermissions(Provider<CourseView> provider) {
    return provideRxPermissions(provider.get());
  }

  public static CourseRxPermissionsFactory create(Provider<CourseView> provider) {
    return new CourseRxPermissionsFactory(provider);
  }

  public static RxPermissions provideRxPermissions(CourseView view) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(CourseModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
