/*
 * Creates a MessagePresenter for each get() call from a NotifyModel and a NotifyView, then adds
 * the RxErrorHandler as a field. The handler goes through MessagePresenterMembersInjector's static
 * setter, so the factory and the injector fill the field in the same way.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import hk.fennono.tigercoach.mvp.contract.NotifyContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  private final Provider<NotifyContract.NotifyModel> modelProvider;

  /**
   * Provides the NotifyView, which is passed to the constructor as its second argument under the
   * parameter name repository.
   */
  private final Provider<NotifyContract.NotifyView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public MessagePresenterFactory(Provider<NotifyContract.NotifyModel> modelProvider,
      Provider<NotifyContract.NotifyView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MessagePresenter get() {
    return createPresenter(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static MessagePresenterFactory create(Provider<NotifyContract.NotifyModel> modelProvider,
      Provider<NotifyContract.NotifyView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new MessagePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static MessagePresenter newInstance(NotifyContract.NotifyModel model,
      NotifyContract.NotifyView repository) {
    return new MessagePresenter(model, repository);
  }

  public static MessagePresenter createPresenter(
          Provider<NotifyContract.NotifyModel> modelProvider,
          Provider<NotifyContract.NotifyView> repositoryProvider,
          Provider<RxErrorHandler> errorHandlerProvider) {
    // Arguments are evaluated left to right: the model provider is queried first, then the view
    // provider, and a throw from either stops creation before the handler is read.
    MessagePresenter messagePresenter = newInstance(modelProvider.get(), repositoryProvider.get());

    // The handler is assigned after construction, so the MessagePresenter constructor runs while
    // this code has not yet set errorHandler.
    MessagePresenterMembersInjector.injectErrorHandler(messagePresenter, errorHandlerProvider.get());

    return messagePresenter;
  }
}
