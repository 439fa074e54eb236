/*
 * Sets UserModel's injected app field, either from the stored provider through injectMembers or
 * directly through the static injectApp, which UserModel_Factory calls after construction.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.MembersInjector;

import android.app.Application;

import javax.inject.Provider;

public final class UserModel_MembersInjector implements MembersInjector<UserModel> {
  private final Provider<Application> appProvider;

  public UserModel_MembersInjector(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<UserModel> create(Provider<Application> appProvider) {
    return new UserModel_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(UserModel instance) {
    injectApp(instance, appProvider.get());
  }

  public static void injectApp(UserModel instance, Application app) {
    // The assignment works from outside UserModel only because app has package visibility and both
    // classes share this package.
    instance.app = app;
  }
}
