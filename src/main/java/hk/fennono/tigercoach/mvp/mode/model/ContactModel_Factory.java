/*
 * Builds ContactModel objects for injection in two steps: construct with an AppManager from its
 * provider, then set the Application field through ContactModel_MembersInjector. Both providers
 * are queried afresh on each get().
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import android.app.Application;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class ContactModel_Factory implements Factory<ContactModel> {
  private final Provider<AppManager> repositoryManagerProvider;

  private final Provider<Application> appProvider;

  public ContactModel_Factory(
      Provider<AppManager> repositoryManagerProvider,
      Provider<Application> appProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.appProvider = appProvider;
  }

  @Override
  public ContactModel get() {
    return provideInstance(repositoryManagerProvider, appProvider);
  }

  public static ContactModel provideInstance(
      Provider<AppManager> repositoryManagerProvider,
      Provider<Application> appProvider) {
    // Construction must come before injectApp, since the field can only be set on an existing
    // instance; without the second step app stays null for the region-based queries.
    ContactModel instance = new ContactModel(repositoryManagerProvider.get());
    ContactModel_MembersInjector.injectApp(instance, appProvider.get());
    return instance;
  }

  public static ContactModel_Factory create(
      Provider<AppManager> repositoryManagerProvider,
      Provider<Application> appProvider) {
    return new ContactModel_Factory(repositoryManagerProvider, appProvider);
  }

  /**
   * Builds from a ready AppManager but performs no field injection, so app stays unset on the
   * returned model.
   */
  public static ContactModel newContactModel(AppManager repositoryManager) {
    return new ContactModel(repositoryManager);
  }
}
