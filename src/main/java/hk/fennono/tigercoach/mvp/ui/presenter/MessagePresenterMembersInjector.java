/*
 * Puts an RxErrorHandler into the errorHandler field of an existing MessagePresenter.
 * injectMembers calls injectPresenter, which asks the provider for a handler on each call and
 * passes it to the static injectErrorHandler.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenterMembersInjector implements MembersInjector<MessagePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MessagePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<MessagePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MessagePresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(MessagePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(MessagePresenter instance,
      RxErrorHandler errorHandler) {
    // A plain field write: a null handler is kept as given, and injecting the same presenter again
    // replaces the earlier handler.
    instance.errorHandler = errorHandler;
  }
}
