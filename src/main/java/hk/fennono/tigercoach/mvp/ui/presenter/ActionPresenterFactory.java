/*
 * Creates ActionPresenter objects for Dagger. get() passes the stored providers to the static
 * newInstance, which builds the presenter from a model and a view and then sets its error handler
 * through ActionPresenterMembersInjector.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;

import hk.fennono.tigercoach.mvp.contract.ActionContract.ActionModel2;
import hk.fennono.tigercoach.mvp.contract.ActionContract.ActionView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ActionPresenterFactory implements Factory<ActionPresenter> {
  /**
   * Providers are kept instead of values, so each get() asks all three again; scoping decides
   * whether that yields new objects.
   */
  private final Provider<ActionModel2> modelProvider;

  private final Provider<ActionView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public ActionPresenterFactory(
      Provider<ActionModel2> modelProvider,
      Provider<ActionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ActionPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static ActionPresenterFactory create(
      Provider<ActionModel2> modelProvider,
      Provider<ActionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new ActionPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static ActionPresenter newInstance(
      Provider<ActionModel2> modelProvider,
      Provider<ActionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is a field, not a constructor argument, so it is written only after the
    // instance exists.
    ActionPresenter instance = new ActionPresenter(modelProvider.get(), viewProvider.get());
    ActionPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Uses the constructor alone, leaving the error handler field untouched.
   */
  public static ActionPresenter newActionPresenter(ActionModel2 model, ActionView view) {
    return new ActionPresenter(model, view);
  }
}
