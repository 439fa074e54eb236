/*
 * Sets errorHandler on a PaperPresenter that already exists. injectMembers delegates to
 * injectPresenter, which pulls one handler from the provider per call and passes it to the static
 * injectErrorHandler.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaperPresenterMembersInjector implements MembersInjector<PaperPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PaperPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<PaperPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PaperPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(PaperPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(PaperPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(PaperPresenter instance,
      RxErrorHandler errorHandler) {
    // Assigns with no check: null is stored as given, and a null instance raises
    // NullPointerException.
    instance.errorHandler = errorHandler;
  }
}
