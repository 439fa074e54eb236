/*
 * Writes the error handler field of an existing ActionPresenter: injectMembers pulls a handler
 * from the stored provider, while the static injectErrorHandler takes one directly and is what
 * ActionPresenterFactory calls.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActionPresenterMembersInjector implements MembersInjector<ActionPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ActionPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<ActionPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ActionPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(ActionPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(ActionPresenter instance, RxErrorHandler errorHandler) {
    // A plain assignment, so a handler already on the instance is replaced.
    instance.errorHandler = errorHandler;
  }
}
