/*
 * Creates the lesson screen's RxPermissions lazily. get() goes through newInstance() and
 * proxyProvideRxPermissions(), which read the LessonView from the provider and call
 * LessonModule.provideRxPermissions.
 */
package hk.fennono.tigercoach.di2;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.LessonContract.LessonView;

import javax.inject.Provider;

public final class LessonRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<LessonView> provider;

  public LessonRxPermissionsFactory(Provider<LessonView> provider) {
    this.provider = provider;
  }

  @Override
  public RxPermissions get() {
    return newInstance();
  }

  public RxPermissions newInstance() {
    return proxyProvideRxPermissions(provider);
  }

  public static RxPermissions proxyProvideRxPermissions(Provider<LessonView> provider) {
    // Reading the provider here rather than in the constructor means no view is needed until a
    // permission object is requested.
    return provideRxPermissions(provider.get());
  }

  public static LessonRxPermissionsFactory create(Provider<LessonView> provider) {
    return new LessonRxPermissionsFactory(provider);
  }

  public static RxPermissions provideRxPermissions(LessonView view) {
    // A null from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(LessonModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
