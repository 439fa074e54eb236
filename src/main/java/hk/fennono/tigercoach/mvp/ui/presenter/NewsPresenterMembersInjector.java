/*
 * Fills errorHandler on a NewsPresenter that already exists. injectMembers goes through
 * injectPresenter, which fetches a handler from the provider on each call and hands it to the
 * static setter that NewsPresenterFactory also calls.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterMembersInjector implements MembersInjector<NewsPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  public NewsPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static MembersInjector<NewsPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new NewsPresenterMembersInjector(errorHandlerProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(NewsPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
  }

  public static void injectErrorHandler(NewsPresenter instance,
      RxErrorHandler errorHandler) {
    // Writes the field with no check, so a null handler is stored and a second injection
    // overwrites the first.
    instance.errorHandler = errorHandler;
  }
}
