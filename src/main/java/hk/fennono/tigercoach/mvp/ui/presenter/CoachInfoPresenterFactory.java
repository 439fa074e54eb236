/*
 * Builds CoachInfoPresenter objects for Dagger. It needs two field injections: after the
 * constructor takes a model and a view, newInstance sets the error handler and then the
 * OkHttpClient through CoachInfoPresenterMembersInjector. get() simply calls newInstance with the
 * stored providers, and create() wraps the constructor.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;

import hk.fennono.tigercoach.mvp.contract.CoachContract.CoachModel;
import hk.fennono.tigercoach.mvp.contract.CoachContract.CoachView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public final class CoachInfoPresenterFactory implements Factory<CoachInfoPresenter> {
  private final Provider<CoachModel> modelProvider;

  private final Provider<CoachView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Source of the HTTP client that ends up in the presenter's httpClient field.
   */
  private final Provider<OkHttpClient> clientProvider;

  public CoachInfoPresenterFactory(
      Provider<CoachModel> modelProvider,
      Provider<CoachView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<OkHttpClient> clientProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CoachInfoPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider, clientProvider);
  }

  public static CoachInfoPresenterFactory create(
      Provider<CoachModel> modelProvider,
      Provider<CoachView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<OkHttpClient> clientProvider) {
    return new CoachInfoPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, clientProvider);
  }

  public static CoachInfoPresenter newInstance(
      Provider<CoachModel> modelProvider,
      Provider<CoachView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<OkHttpClient> clientProvider) {
    // The constructor gets only model and view; the handler and client are not its parameters.
    CoachInfoPresenter instance = new CoachInfoPresenter(modelProvider.get(), viewProvider.get());
    // Both fields are written in the same order injectMembers uses, so either path leaves the
    // presenter alike; neither write reads the other field.
    CoachInfoPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CoachInfoPresenterMembersInjector.injectClient(instance, clientProvider.get());
    return instance;
  }

  /**
   * Constructor only: neither the error handler nor the client is set here.
   */
  public static CoachInfoPresenter newCoachInfoPresenter(CoachModel model, CoachView view) {
    return new CoachInfoPresenter(model, view);
  }
}
