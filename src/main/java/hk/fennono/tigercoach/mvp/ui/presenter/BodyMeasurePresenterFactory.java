/*
 * Builds BodyMeasurePresenter objects for Dagger. Both get() and the static newInstance end in the
 * same two steps: construct from a provided model and view, then set the error handler via
 * BodyMeasurePresenterMembersInjector; create() only wraps the constructor.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;

import hk.fennono.tigercoach.mvp.contract.BodyMeasureContract.BodyMeasureModel2;
import hk.fennono.tigercoach.mvp.contract.BodyMeasureContract.BodyMeasureView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BodyMeasurePresenterFactory implements Factory<BodyMeasurePresenter> {
  /**
   * Each provider is queried anew on every get(); the factory itself keeps no presenter.
   */
  private final Provider<BodyMeasureModel2> modelProvider;

  private final Provider<BodyMeasureView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public BodyMeasurePresenterFactory(
      Provider<BodyMeasureModel2> modelProvider,
      Provider<BodyMeasureView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public BodyMeasurePresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static BodyMeasurePresenterFactory create(
      Provider<BodyMeasureModel2> modelProvider,
      Provider<BodyMeasureView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new BodyMeasurePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static BodyMeasurePresenter newInstance(
      Provider<BodyMeasureModel2> modelProvider,
      Provider<BodyMeasureView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Model and view are pulled in argument order before the constructor runs.
    BodyMeasurePresenter instance =
        new BodyMeasurePresenter(modelProvider.get(), viewProvider.get());
    // Must follow construction, since the handler is a field and not a constructor parameter.
    BodyMeasurePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Skips the injector step, so the returned presenter has only what the constructor sets.
   */
  public static BodyMeasurePresenter newBodyMeasurePresenter(
      BodyMeasureModel2 model, BodyMeasureView view) {
    return new BodyMeasurePresenter(model, view);
  }
}
