/*
 * Builds UserPresenter objects for Dagger. get() forwards the stored providers to the static
 * newInstance, which constructs the presenter from a settings model and view and then sets its
 * error handler through UserPresenterMembersInjector.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;

import hk.fennono.tigercoach.mvp.contract.UserSettingContract.UserSettingModel;
import hk.fennono.tigercoach.mvp.contract.UserSettingContract.UserSettingView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  /**
   * Providers are asked again on every get(); the factory holds no presenter of its own.
   */
  private final Provider<UserSettingModel> modelProvider;

  private final Provider<UserSettingView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserPresenterFactory(
      Provider<UserSettingModel> modelProvider,
      Provider<UserSettingView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static UserPresenterFactory create(
      Provider<UserSettingModel> modelProvider,
      Provider<UserSettingView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static UserPresenter newInstance(
      Provider<UserSettingModel> modelProvider,
      Provider<UserSettingView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    UserPresenter instance = new UserPresenter(modelProvider.get(), viewProvider.get());
    // Without this step the presenter's request methods return early, since each checks the error
    // handler for null.
    UserPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Builds with the constructor alone, so the error handler stays null and the request methods do
   * nothing until it is injected.
   */
  public static UserPresenter newUserPresenter(UserSettingModel model, UserSettingView view) {
    return new UserPresenter(model, view);
  }
}
