/*
 * Supplies UserCenterModel to the dependency graph. get() delegates to provideInstance, which
 * draws an AppManager from the stored provider and builds a new model each time. create wraps a
 * provider, and newUserCenterModel builds from an AppManager already in hand.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class UserCenterModel_Factory implements Factory<UserCenterModel> {
  private final Provider<AppManager> repositoryManagerProvider;

  public UserCenterModel_Factory(Provider<AppManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserCenterModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserCenterModel provideInstance(Provider<AppManager> repositoryManagerProvider) {
    // Each call asks the provider for an AppManager again and returns a model the factory does not
    // keep.
    return new UserCenterModel(repositoryManagerProvider.get());
  }

  public static UserCenterModel_Factory create(Provider<AppManager> repositoryManagerProvider) {
    return new UserCenterModel_Factory(repositoryManagerProvider);
  }

  public static UserCenterModel newUserCenterModel(AppManager appManager) {
    return new UserCenterModel(appManager);
  }
}
