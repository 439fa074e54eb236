/*
 * Sets the error handler on a built CoursePresenter, from the stored provider in injectMembers or
 * from a given value in the static injectErrorHandler that CoursePresenterFactory calls.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CoursePresenterMembersInjector implements MembersInjector<CoursePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public CoursePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<CoursePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new CoursePresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(CoursePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(CoursePresenter instance, RxErrorHandler rxErrorHandler) {
    // On this presenter the field is named rxErrorHandler, unlike the errorHandler field the other
    // injectors write.
    instance.rxErrorHandler = rxErrorHandler;
  }
}
