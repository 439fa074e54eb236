/*
 * Supplies ActionModel instances for Dagger by taking an AppManager from the wrapped provider and
 * passing it to the model's constructor; newActionModel does the same from an AppManager already
 * in hand.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class ActionModel_Factory implements Factory<ActionModel> {
  private final Provider<AppManager> repositoryManagerProvider;

  public ActionModel_Factory(Provider<AppManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ActionModel get() {
    // Each call asks the provider again and builds a fresh model, so any sharing of one instance
    // has to come from a scoped binding around this factory.
    return provideInstance(repositoryManagerProvider);
  }

  public static ActionModel provideInstance(Provider<AppManager> repositoryManagerProvider) {
    return new ActionModel(repositoryManagerProvider.get());
  }

  public static ActionModel_Factory create(Provider<AppManager> repositoryManagerProvider) {
    return new ActionModel_Factory(repositoryManagerProvider);
  }

  public static ActionModel newActionModel(AppManager repositoryManager) {
    return new ActionModel(repositoryManager);
  }
}
