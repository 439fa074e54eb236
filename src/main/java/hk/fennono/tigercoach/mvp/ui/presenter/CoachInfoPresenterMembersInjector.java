/*
 * Sets the two injected fields of an existing CoachInfoPresenter, the error handler and the HTTP
 * client. injectMembers pulls one value from each stored provider and hands it to the matching
 * static setter; CoachInfoPresenterFactory calls those setters directly.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public final class CoachInfoPresenterMembersInjector implements MembersInjector<CoachInfoPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CoachInfoPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<OkHttpClient> clientProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<CoachInfoPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<OkHttpClient> clientProvider) {
    return new CoachInfoPresenterMembersInjector(errorHandlerProvider, clientProvider);
  }

  @Override
  public void injectMembers(CoachInfoPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    // Runs after the error handler is set; the two writes are independent, so the order has no
    // effect on the result.
    injectClient(instance, clientProvider.get());
  }

  public static void injectErrorHandler(CoachInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectClient(CoachInfoPresenter instance, OkHttpClient client) {
    instance.httpClient = client;
  }
}
