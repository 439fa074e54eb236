/*
 * Produces ContactPresenter objects for Dagger. get() forwards the stored model, view and error
 * handler providers to the static newInstance, which constructs the presenter and then assigns its
 * error handler through ContactPresenterMembersInjector; create() is a plain constructor wrapper.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;

import hk.fennono.tigercoach.mvp.contract.ContactContract.ContactModel2;
import hk.fennono.tigercoach.mvp.contract.ContactContract.ContactView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactPresenterFactory implements Factory<ContactPresenter> {
  /**
   * Kept as providers so every get() asks them anew; what they return depends on their scope.
   */
  private final Provider<ContactModel2> modelProvider;

  private final Provider<ContactView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ContactPresenterFactory(
      Provider<ContactModel2> modelProvider,
      Provider<ContactView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ContactPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static ContactPresenterFactory create(
      Provider<ContactModel2> modelProvider,
      Provider<ContactView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ContactPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static ContactPresenter newInstance(
      Provider<ContactModel2> modelProvider,
      Provider<ContactView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    ContactPresenter instance = new ContactPresenter(modelProvider.get(), viewProvider.get());
    // Done after the constructor because the handler lives in a field the constructor does not
    // take.
    ContactPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Builds from given objects with the constructor alone; no field injection happens.
   */
  public static ContactPresenter newContactPresenter(ContactModel2 model, ContactView view) {
    return new ContactPresenter(model, view);
  }
}
