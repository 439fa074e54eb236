/*
 * Supplies UserLabelsModel to the dependency graph. get() calls provideInstance, which takes an
 * AppManager from the stored provider and builds a new model every time. create wraps a provider,
 * and newUserLabelsModel builds from a given AppManager.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class UserLabelsModel_Factory implements Factory<UserLabelsModel> {
  private final Provider<AppManager> repositoryManagerProvider;

  public UserLabelsModel_Factory(Provider<AppManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserLabelsModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserLabelsModel provideInstance(Provider<AppManager> repositoryManagerProvider) {
    // The factory keeps no built instance, so each call returns a separate model.
    return new UserLabelsModel(repositoryManagerProvider.get());
  }

  public static UserLabelsModel_Factory create(Provider<AppManager> repositoryManagerProvider) {
    return new UserLabelsModel_Factory(repositoryManagerProvider);
  }

  public static UserLabelsModel newUserLabelsModel(AppManager appManager) {
    return new UserLabelsModel(appManager);
  }
}
