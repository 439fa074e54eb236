/*
 * Supplies UserHonorCerShapeModel to the dependency graph. get() routes through provideInstance,
 * which pulls an AppManager from the stored provider and constructs a new model on each call.
 * create builds the factory from a provider, and newUserHonorCerShapeModel skips the provider
 * entirely.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class UserHonorCerShapeModel_Factory implements Factory<UserHonorCerShapeModel> {
  private final Provider<AppManager> repositoryManagerProvider;

  public UserHonorCerShapeModel_Factory(Provider<AppManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserHonorCerShapeModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static UserHonorCerShapeModel provideInstance(
      Provider<AppManager> repositoryManagerProvider) {
    // The factory holds only the provider, never a model, so two get() calls yield two separate
    // instances.
    return new UserHonorCerShapeModel(repositoryManagerProvider.get());
  }

  public static UserHonorCerShapeModel_Factory create(
      Provider<AppManager> repositoryManagerProvider) {
    return new UserHonorCerShapeModel_Factory(repositoryManagerProvider);
  }

  public static UserHonorCerShapeModel newUserHonorCerShapeModel(AppManager appManager) {
    return new UserHonorCerShapeModel(appManager);
  }
}
