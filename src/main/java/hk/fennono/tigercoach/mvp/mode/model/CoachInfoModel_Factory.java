/*
 * Creates CoachInfoModel objects for injection, resolving AppManager from its provider when a
 * model is built rather than when the factory is made.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class CoachInfoModel_Factory implements Factory<CoachInfoModel> {
  private final Provider<AppManager> repositoryManagerProvider;

  public CoachInfoModel_Factory(Provider<AppManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CoachInfoModel get() {
    // Delegates to provideInstance, so each get() returns a different model.
    return provideInstance(repositoryManagerProvider);
  }

  public static CoachInfoModel provideInstance(Provider<AppManager> repositoryManagerProvider) {
    return new CoachInfoModel(repositoryManagerProvider.get());
  }

  public static CoachInfoModel_Factory create(Provider<AppManager> repositoryManagerProvider) {
    return new CoachInfoModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the provider entirely and wires the given AppManager straight into a new model.
   */
  public static CoachInfoModel newCoachInfoModel(AppManager repositoryManager) {
    return new CoachInfoModel(repositoryManager);
  }
}
