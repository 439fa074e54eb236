/*
 * Dagger members injector for CourseModel's app field: injectMembers fetches an Application from
 * its provider and passes it to the static injectApp, the same helper CourseModel_Factory calls
 * right after construction.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.MembersInjector;

import android.app.Application;

import javax.inject.Provider;

public final class CourseModel_MembersInjector implements MembersInjector<CourseModel> {
  private final Provider<Application> appProvider;

  public CourseModel_MembersInjector(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<CourseModel> create(Provider<Application> appProvider) {
    return new CourseModel_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(CourseModel instance) {
    injectApp(instance, appProvider.get());
  }

  public static void injectApp(CourseModel instance, Application app) {
    instance.app = app;
  }
}
