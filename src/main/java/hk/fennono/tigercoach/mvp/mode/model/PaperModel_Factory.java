/*
 * Supplies PaperModel to the dependency graph. get() and provideInstance take an AppManager from
 * the stored provider and build a new PaperModel on every call. create wraps a provider in a
 * factory, and newPaperModel builds directly from an AppManager the caller already holds.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class PaperModel_Factory implements Factory<PaperModel> {
  private final Provider<AppManager> repositoryManagerProvider;

  public PaperModel_Factory(Provider<AppManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PaperModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static PaperModel provideInstance(Provider<AppManager> repositoryManagerProvider) {
    // The provider is queried once per model built, and the factory keeps no reference to the
    // result.
    return new PaperModel(repositoryManagerProvider.get());
  }

  public static PaperModel_Factory create(Provider<AppManager> repositoryManagerProvider) {
    return new PaperModel_Factory(repositoryManagerProvider);
  }

  public static PaperModel newPaperModel(AppManager appManager) {
    return new PaperModel(appManager);
  }
}
