/*
 * Supplies UserModel to the dependency graph with two providers: one for the AppManager the
 * constructor needs and one for the Application that goes into the app field. provideInstance
 * builds the model and then hands it to UserModel_MembersInjector.injectApp. get() follows that
 * path and create only wraps the providers.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import android.app.Application;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class UserModel_Factory implements Factory<UserModel> {
  private final Provider<AppManager> repositoryManagerProvider;

  private final Provider<Application> appProvider;

  public UserModel_Factory(
      Provider<AppManager> repositoryManagerProvider, Provider<Application> appProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.appProvider = appProvider;
  }

  @Override
  public UserModel get() {
    return provideInstance(repositoryManagerProvider, appProvider);
  }

  public static UserModel provideInstance(
      Provider<AppManager> repositoryManagerProvider, Provider<Application> appProvider) {
    // Construction comes first, because app is a field and can only be set on an existing
    // instance.
    UserModel instance = new UserModel(repositoryManagerProvider.get());
    // Without this step app stays null, and setUserSetting would pass null to
    // StorageUtils.getString.
    UserModel_MembersInjector.injectApp(instance, appProvider.get());
    return instance;
  }

  public static UserModel_Factory create(
      Provider<AppManager> repositoryManagerProvider, Provider<Application> appProvider) {
    return new UserModel_Factory(repositoryManagerProvider, appProvider);
  }

  public static UserModel newUserModel(AppManager appManager) {
    // Builds the model with the constructor only, leaving app unset. The caller must inject
    // members before setUserSetting is used.
    return new UserModel(appManager);
  }
}
