/*
 * Builds a UserCenterPresenter on every get() from a CoachInfoModel2 and a CoachInfoView, then
 * gives it an RxErrorHandler. The handler is set by UserCenterPresenterMembersInjector's static
 * method, which writes the presenter's rxErrorHandler field. create produces the factory from its
 * three providers, and newInstance stops after construction.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import hk.fennono.tigercoach.mvp.contract.CoachInfoContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserCenterPresenterFactory implements Factory<UserCenterPresenter> {
  private final Provider<CoachInfoContract.CoachInfoModel2> modelProvider;

  /**
   * Provides the CoachInfoView used as the constructor's second argument.
   */
  private final Provider<CoachInfoContract.CoachInfoView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserCenterPresenterFactory(Provider<CoachInfoContract.CoachInfoModel2> modelProvider,
      Provider<CoachInfoContract.CoachInfoView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserCenterPresenter get() {
    return createPresenter(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static UserCenterPresenterFactory create(
      Provider<CoachInfoContract.CoachInfoModel2> modelProvider,
      Provider<CoachInfoContract.CoachInfoView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserCenterPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static UserCenterPresenter newInstance(CoachInfoContract.CoachInfoModel2 model,
      CoachInfoContract.CoachInfoView repository) {
    return new UserCenterPresenter(model, repository);
  }

  public static UserCenterPresenter createPresenter(
          Provider<CoachInfoContract.CoachInfoModel2> modelProvider,
          Provider<CoachInfoContract.CoachInfoView> repositoryProvider,
          Provider<RxErrorHandler> errorHandlerProvider) {
    // Java evaluates these calls left to right, so the model is fetched before the view; if either
    // provider throws, no presenter is returned and the handler provider is never read.
    UserCenterPresenter userCenterPresenter = newInstance(modelProvider.get(), repositoryProvider.get());
    // Set only once the constructor has returned, so rxErrorHandler has not been set by this code
    // inside the UserCenterPresenter constructor.
    UserCenterPresenterMembersInjector.injectErrorHandler(userCenterPresenter, errorHandlerProvider.get());
    return userCenterPresenter;
  }
}
