/*
 * Sets the error handler field of an existing UserPresenter; injectMembers takes it from the
 * stored provider, and UserPresenterFactory calls the static injectErrorHandler directly.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterMembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<UserPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(UserPresenter instance, RxErrorHandler errorHandler) {
    // Once this runs with a non-null handler, UserPresenter's request methods stop returning
    // early.
    instance.errorHandler = errorHandler;
  }
}
