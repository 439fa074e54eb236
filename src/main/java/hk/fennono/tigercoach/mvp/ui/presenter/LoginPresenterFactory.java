/*
 * Builds a new LoginPresenter on every get(). It takes the model and view from their providers,
 * passes them to the constructor, then sets the error handler field through
 * LoginPresenterMembersInjector's static helper. create builds the factory itself, and newInstance
 * builds a bare presenter with no handler set.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import hk.fennono.tigercoach.mvp.contract.HomeContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<HomeContract.HomeModel> modelProvider;

  /**
   * Supplies the HomeView that becomes the presenter's second constructor argument.
   */
  private final Provider<HomeContract.HomeView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LoginPresenterFactory(Provider<HomeContract.HomeModel> modelProvider,
      Provider<HomeContract.HomeView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LoginPresenter get() {
    return createPresenter(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static LoginPresenterFactory create(Provider<HomeContract.HomeModel> modelProvider,
      Provider<HomeContract.HomeView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LoginPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static LoginPresenter newInstance(HomeContract.HomeModel model,
      HomeContract.HomeView repository) {
    return new LoginPresenter(model, repository);
  }

  public static LoginPresenter createPresenter(Provider<HomeContract.HomeModel> modelProvider,
                                               Provider<HomeContract.HomeView> repositoryProvider,
                                               Provider<RxErrorHandler> errorHandlerProvider) {
    // Java evaluates these arguments left to right, so the model is requested before the view; if
    // either provider throws, no presenter is returned.
    LoginPresenter loginPresenter = newInstance(modelProvider.get(), repositoryProvider.get());
    // This runs only after the constructor returns, so errorHandler has not been set by this code
    // while the LoginPresenter constructor runs.
    LoginPresenterMembersInjector.injectErrorHandler(loginPresenter, errorHandlerProvider.get());
    return loginPresenter;
  }
}
