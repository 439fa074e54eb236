/*
 * Creates a PaperPresenter from a CoachPointModel and a CoachPointView on each get() and then
 * attaches an RxErrorHandler. The handler is written by PaperPresenterMembersInjector's static
 * method, so the injector and this factory set the same field. create wraps the three providers in
 * a new factory, and newInstance skips the handler step.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import hk.fennono.tigercoach.mvp.contract.CoachPointContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaperPresenterFactory implements Factory<PaperPresenter> {
  private final Provider<CoachPointContract.CoachPointModel> modelProvider;

  /**
   * Supplies the CoachPointView that is passed to the PaperPresenter constructor as repository.
   */
  private final Provider<CoachPointContract.CoachPointView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PaperPresenterFactory(Provider<CoachPointContract.CoachPointModel> modelProvider,
      Provider<CoachPointContract.CoachPointView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PaperPresenter get() {
    return createPresenter(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static PaperPresenterFactory create(
      Provider<CoachPointContract.CoachPointModel> modelProvider,
      Provider<CoachPointContract.CoachPointView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PaperPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static PaperPresenter newInstance(CoachPointContract.CoachPointModel model,
      CoachPointContract.CoachPointView repository) {
    return new PaperPresenter(model, repository);
  }

  public static PaperPresenter createPresenter(
          Provider<CoachPointContract.CoachPointModel> modelProvider,
          Provider<CoachPointContract.CoachPointView> repositoryProvider,
          Provider<RxErrorHandler> errorHandlerProvider) {
    // The model provider is read before the view provider, by Java's left-to-right argument order;
    // a throw from either ends the call before the handler is fetched.
    PaperPresenter paperPresenter = newInstance(modelProvider.get(), repositoryProvider.get());
    // This runs after the constructor returns, so errorHandler has not been set by this code while
    // that constructor executes.
    PaperPresenterMembersInjector.injectErrorHandler(paperPresenter, errorHandlerProvider.get());
    return paperPresenter;

  }
}
