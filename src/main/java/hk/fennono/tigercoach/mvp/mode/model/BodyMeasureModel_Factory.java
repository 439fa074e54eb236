/*
 * Builds BodyMeasureModel objects for dependency injection from a provider of AppManager. create
 * wraps the provider, while newBodyMeasureModel takes a ready AppManager directly.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class BodyMeasureModel_Factory implements Factory<BodyMeasureModel> {
  private final Provider<AppManager> repositoryManagerProvider;

  public BodyMeasureModel_Factory(Provider<AppManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public BodyMeasureModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Calls the provider's get() on every invocation and constructs a new model, keeping no instance
   * of its own between calls.
   */
  public static BodyMeasureModel provideInstance(Provider<AppManager> repositoryManagerProvider) {
    return new BodyMeasureModel(repositoryManagerProvider.get());
  }

  public static BodyMeasureModel_Factory create(Provider<AppManager> repositoryManagerProvider) {
    return new BodyMeasureModel_Factory(repositoryManagerProvider);
  }

  public static BodyMeasureModel newBodyMeasureModel(AppManager repositoryManager) {
    return new BodyMeasureModel(repositoryManager);
  }
}
