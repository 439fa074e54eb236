/*
 * Makes a fresh UserLabelsPresenter on each get() from a LabelModel and a LabelView, then sets its
 * error handler. The handler is written by UserLabelsPresenterMembersInjector's static method, so
 * the field is filled the same way whether the presenter comes from this factory or from the
 * injector. newInstance gives a presenter without that step.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import hk.fennono.tigercoach.mvp.contract.LabelContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserLabelsPresenterFactory implements Factory<UserLabelsPresenter> {
  private final Provider<LabelContract.LabelModel> modelProvider;

  /**
   * Holds the LabelView provider; its value becomes the constructor's second argument.
   */
  private final Provider<LabelContract.LabelView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserLabelsPresenterFactory(Provider<LabelContract.LabelModel> modelProvider,
      Provider<LabelContract.LabelView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserLabelsPresenter get() {
    return createPresenter(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static UserLabelsPresenterFactory create(Provider<LabelContract.LabelModel> modelProvider,
      Provider<LabelContract.LabelView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserLabelsPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static UserLabelsPresenter newInstance(LabelContract.LabelModel model,
      LabelContract.LabelView repository) {
    return new UserLabelsPresenter(model, repository);
  }

  public static UserLabelsPresenter createPresenter(
          Provider<LabelContract.LabelModel> modelProvider,
          Provider<LabelContract.LabelView> repositoryProvider,
          Provider<RxErrorHandler> errorHandlerProvider) {
    // The model provider is queried before the view provider, following Java's left-to-right
    // argument evaluation; a throw from either stops creation before the handler is read.
    UserLabelsPresenter userLabelsPresenter = newInstance(modelProvider.get(), repositoryProvider.get());
    // Runs after construction, so errorHandler has not been set by this code while the
    // UserLabelsPresenter constructor runs.
    UserLabelsPresenterMembersInjector.injectErrorHandler(userLabelsPresenter, errorHandlerProvider.get());
    return userLabelsPresenter;
  }
}
