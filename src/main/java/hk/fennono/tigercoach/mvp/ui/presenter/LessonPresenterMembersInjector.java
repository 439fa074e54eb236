/*
 * Sets the error handler field on a LessonPresenter that already exists, through Dagger's
 * MembersInjector interface. injectMembers forwards to injectPresenter, which takes one
 * RxErrorHandler from the provider and passes it to the static injectErrorHandler.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LessonPresenterMembersInjector implements MembersInjector<LessonPresenter> {
  /**
   * Read again on each injection call, so every presenter injected here gets whatever this
   * provider returns at that moment.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public LessonPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<LessonPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new LessonPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(LessonPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(LessonPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(LessonPresenter instance,
      RxErrorHandler errorHandler) {
    // The field is written directly, with no check: a null handler is stored as is, and a null
    // instance throws NullPointerException.
    instance.errorHandler = errorHandler;
  }
}
