/*
 * Sets the error handler on an existing UserCenterPresenter. injectMembers calls injectPresenter,
 * which reads the provider on each call and passes the handler to the static injectErrorHandler,
 * shared with the factory.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserCenterPresenterMembersInjector implements MembersInjector<UserCenterPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserCenterPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<UserCenterPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserCenterPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(UserCenterPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(UserCenterPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(UserCenterPresenter instance,
      RxErrorHandler errorHandler) {
    // The target here is rxErrorHandler, while the other presenters in this package receive the
    // handler in errorHandler; a null handler is stored as given.
    instance.rxErrorHandler = errorHandler;
  }
}
