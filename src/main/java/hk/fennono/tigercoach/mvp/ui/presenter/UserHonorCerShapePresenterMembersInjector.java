/*
 * Fills both injected fields of a UserHonorCerShapePresenter that already exists. injectMembers
 * hands off to injectPresenter, which reads both providers and delegates to the static setters
 * that the factory also calls after construction.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets two fields on an existing UserHonorCerShapePresenter: the error handler, and the okhttp3.OkHttpClient
 * client stored in httpClient.
 */
public final class UserHonorCerShapePresenterMembersInjector implements MembersInjector<UserHonorCerShapePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<okhttp3.OkHttpClient> clientProvider;

  public UserHonorCerShapePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<okhttp3.OkHttpClient> clientProvider) {
    
    this.errorHandlerProvider = errorHandlerProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<UserHonorCerShapePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<okhttp3.OkHttpClient> clientProvider) {
    return new UserHonorCerShapePresenterMembersInjector(errorHandlerProvider, clientProvider);
  }

  @Override
  public void injectMembers(UserHonorCerShapePresenter instance) {
    injectPresenter(instance);
  }

  /**
   * Each call reads both providers again, so injecting the same presenter twice overwrites both
   * fields with whatever the providers return then.
   */
  public void injectPresenter(UserHonorCerShapePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectClient(instance, clientProvider.get());
  }

  public static void injectErrorHandler(UserHonorCerShapePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Writes httpClient directly with no check, so a null client is stored as is.
   */
  public static void injectClient(UserHonorCerShapePresenter instance, okhttp3.OkHttpClient client) {
    instance.httpClient = client;
  }
}
