/*
 * Makes CoursePresenter objects for Dagger. get() hands the stored providers to newInstance, which
 * calls the constructor with a model and a view and then sets the error handler through
 * CoursePresenterMembersInjector.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;

import hk.fennono.tigercoach.mvp.contract.CourseContract.CourseModel2;
import hk.fennono.tigercoach.mvp.contract.CourseContract.CourseView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CoursePresenterFactory implements Factory<CoursePresenter> {
  /**
   * Providers are asked again on every get(); the factory caches nothing.
   */
  private final Provider<CourseModel2> modelProvider;

  private final Provider<CourseView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CoursePresenterFactory(
      Provider<CourseModel2> modelProvider,
      Provider<CourseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CoursePresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static CoursePresenterFactory create(
      Provider<CourseModel2> modelProvider,
      Provider<CourseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CoursePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static CoursePresenter newInstance(
      Provider<CourseModel2> modelProvider,
      Provider<CourseView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Model is pulled before view, matching the constructor's argument order.
    CoursePresenter instance = new CoursePresenter(modelProvider.get(), viewProvider.get());
    // Has to come after construction, since the handler is a field rather than a constructor
    // argument.
    CoursePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Calls only the constructor, so the handler field is left as the constructor sets it.
   */
  public static CoursePresenter newCoursePresenter(CourseModel2 model, CourseView view) {
    return new CoursePresenter(model, view);
  }
}
