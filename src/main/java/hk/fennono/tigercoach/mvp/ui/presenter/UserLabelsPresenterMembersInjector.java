/*
 * Puts an RxErrorHandler into the errorHandler field of a UserLabelsPresenter built elsewhere.
 * injectMembers forwards to injectPresenter, which fetches a handler from the provider on each
 * call and passes it to the static injectErrorHandler.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserLabelsPresenterMembersInjector implements MembersInjector<UserLabelsPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserLabelsPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<UserLabelsPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserLabelsPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(UserLabelsPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(UserLabelsPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(UserLabelsPresenter instance,
      RxErrorHandler errorHandler) {
    // A plain assignment: null is kept as given, repeating the injection replaces the earlier
    // handler, and a null instance throws NullPointerException.
    instance.errorHandler = errorHandler;
  }
}
