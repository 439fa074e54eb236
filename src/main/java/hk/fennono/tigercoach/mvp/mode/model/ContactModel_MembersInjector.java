/*
 * Dagger members injector for ContactModel: injectMembers pulls an Application from its provider
 * and hands it to the static injectApp, which writes it straight into the model's package-visible
 * app field, so any caller holding an existing model can fill that field.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.MembersInjector;

import android.app.Application;

import javax.inject.Provider;

public final class ContactModel_MembersInjector implements MembersInjector<ContactModel> {
  private final Provider<Application> appProvider;

  public ContactModel_MembersInjector(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<ContactModel> create(Provider<Application> appProvider) {
    return new ContactModel_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(ContactModel instance) {
    // A new get() is made on each call, so every model injected receives whatever the provider
    // returns at that moment.
    injectApp(instance, appProvider.get());
  }

  public static void injectApp(ContactModel instance, Application app) {
    instance.app = app;
  }
}
