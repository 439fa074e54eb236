/*
 * Produces UserHonorCerShapePresenter instances from four providers: the model and view feed the
 * constructor, and the error handler and HTTP client fill fields afterwards through
 * UserHonorCerShapePresenterMembersInjector's static methods. create wraps the providers in a
 * factory, newInstance builds a presenter with neither field set by this code, and createPresenter
 * runs the full sequence.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import hk.fennono.tigercoach.mvp.contract.CoachWorkContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The only presenter factory here with a second injected field: an okhttp3.OkHttpClient client besides the
 * error handler. Each get() builds a new presenter.
 */
public final class UserHonorCerShapePresenterFactory implements Factory<UserHonorCerShapePresenter> {
  private final Provider<CoachWorkContract.CoachWorkModel> modelProvider;

  private final Provider<CoachWorkContract.CoachWorkView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  /**
   * Supplies the okhttp3 client copied into the presenter's httpClient field; on each get() it is
   * read last, after the error handler provider.
   */
  private final Provider<okhttp3.OkHttpClient> clientProvider;

  public UserHonorCerShapePresenterFactory(
      Provider<CoachWorkContract.CoachWorkModel> modelProvider,
      Provider<CoachWorkContract.CoachWorkView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<okhttp3.OkHttpClient> clientProvider) {
    
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public UserHonorCerShapePresenter get() {
    return createPresenter(modelProvider, repositoryProvider, errorHandlerProvider, clientProvider);
  }

  public static UserHonorCerShapePresenterFactory create(
      Provider<CoachWorkContract.CoachWorkModel> modelProvider,
      Provider<CoachWorkContract.CoachWorkView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<okhttp3.OkHttpClient> clientProvider) {
    return new UserHonorCerShapePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, clientProvider);
  }

  public static UserHonorCerShapePresenter newInstance(CoachWorkContract.CoachWorkModel model,
      CoachWorkContract.CoachWorkView view) {
    // The second argument is named view here, where the other factories in this package call it
    // repository.
    return new UserHonorCerShapePresenter(model, view);
  }

  public static UserHonorCerShapePresenter createPresenter(
          Provider<CoachWorkContract.CoachWorkModel> modelProvider,
          Provider<CoachWorkContract.CoachWorkView> repositoryProvider,
          Provider<RxErrorHandler> errorHandlerProvider, Provider<okhttp3.OkHttpClient> clientProvider) {
    // The model is requested before the view by Java's left-to-right argument order; if either
    // provider throws, the handler and client providers are never queried.
    UserHonorCerShapePresenter honorCerShapePresenter = newInstance(modelProvider.get(), repositoryProvider.get());
    // Handler first, then client, the same order injectPresenter uses; if the client provider
    // throws, the presenter built so far is never returned.
    UserHonorCerShapePresenterMembersInjector.injectErrorHandler(honorCerShapePresenter, errorHandlerProvider.get());
    UserHonorCerShapePresenterMembersInjector.injectClient(honorCerShapePresenter, clientProvider.get());
    return honorCerShapePresenter;
  }
}
