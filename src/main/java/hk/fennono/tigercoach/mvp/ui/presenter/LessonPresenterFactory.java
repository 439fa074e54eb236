/*
 * Creates LessonPresenter objects for Dagger. get() passes its three stored providers to the
 * static newInstance, which builds the presenter from a model and a view and afterwards sets its
 * error handler with LessonPresenterMembersInjector.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;

import hk.fennono.tigercoach.mvp.contract.LessonContract.LessonModel2;
import hk.fennono.tigercoach.mvp.contract.LessonContract.LessonView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LessonPresenterFactory implements Factory<LessonPresenter> {
  /**
   * Each provider is consulted on every get(); scope decides whether results are shared.
   */
  private final Provider<LessonModel2> modelProvider;

  private final Provider<LessonView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LessonPresenterFactory(
      Provider<LessonModel2> modelProvider,
      Provider<LessonView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LessonPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static LessonPresenterFactory create(
      Provider<LessonModel2> modelProvider,
      Provider<LessonView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LessonPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static LessonPresenter newInstance(
      Provider<LessonModel2> modelProvider,
      Provider<LessonView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    LessonPresenter instance = new LessonPresenter(modelProvider.get(), viewProvider.get());
    // Follows the constructor because the handler is a field the constructor does not take.
    LessonPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Constructor only; no field injection, so the handler is left as the constructor sets it.
   */
  public static LessonPresenter newLessonPresenter(LessonModel2 model, LessonView view) {
    return new LessonPresenter(model, view);
  }
}
