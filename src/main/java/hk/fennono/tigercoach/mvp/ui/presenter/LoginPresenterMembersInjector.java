/*
 * Sets errorHandler on a LoginPresenter built elsewhere. injectMembers hands the instance to
 * injectPresenter, which reads the provider once and calls the static setter that
 * LoginPresenterFactory also uses.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LoginPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LoginPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(LoginPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  /**
   * Static, so a factory can fill the field on a presenter it has just built without first
   * creating an injector.
   */
  public static void injectErrorHandler(LoginPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
