/*
 * Fills the error handler field of a BodyMeasurePresenter after it has been built, either from the
 * stored provider in injectMembers or from a given handler in the static injectErrorHandler that
 * BodyMeasurePresenterFactory uses.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BodyMeasurePresenterMembersInjector implements MembersInjector<BodyMeasurePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public BodyMeasurePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<BodyMeasurePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new BodyMeasurePresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(BodyMeasurePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(BodyMeasurePresenter instance, RxErrorHandler errorHandler) {
    // Overwrites any handler already set; no check is made on the argument.
    instance.errorHandler = errorHandler;
  }
}
