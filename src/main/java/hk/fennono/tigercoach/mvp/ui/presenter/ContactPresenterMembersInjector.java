/*
 * Assigns the error handler field of a ContactPresenter after construction. injectMembers draws a
 * handler from the stored provider on each call, and the static injectErrorHandler, used by
 * ContactPresenterFactory, takes one directly.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ContactPresenterMembersInjector implements MembersInjector<ContactPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ContactPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ContactPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ContactPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ContactPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(ContactPresenter instance, RxErrorHandler errorHandler) {
    // Simple overwrite; calling it twice leaves the last handler in place.
    instance.errorHandler = errorHandler;
  }
}
