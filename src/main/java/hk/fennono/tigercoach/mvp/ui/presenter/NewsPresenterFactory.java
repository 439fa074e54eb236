/*
 * Builds a NewsPresenter each time get() is called, from a NewsModel2 and a NewsView, and then
 * sets its error handler. The handler is set through NewsPresenterMembersInjector's static method
 * after the constructor has run. newInstance alone gives a presenter with no handler set by this
 * code.
 */
package hk.fennono.tigercoach.mvp.ui.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import hk.fennono.tigercoach.mvp.contract.NewsContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterFactory implements Factory<NewsPresenter> {
  private final Provider<NewsContract.NewsModel2> modelProvider;

  /**
   * Holds the NewsView provider; its value is the constructor's second argument.
   */
  private final Provider<NewsContract.NewsView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public NewsPresenterFactory(Provider<NewsContract.NewsModel2> modelProvider,
      Provider<NewsContract.NewsView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NewsPresenter get() {
    return createPresenter(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static NewsPresenterFactory create(Provider<NewsContract.NewsModel2> modelProvider,
      Provider<NewsContract.NewsView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new NewsPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider);
  }

  public static NewsPresenter newInstance(NewsContract.NewsModel2 model,
      NewsContract.NewsView repository) {
    return new NewsPresenter(model, repository);
  }

  public static NewsPresenter createPresenter(
          Provider<NewsContract.NewsModel2> modelProvider,
          Provider<NewsContract.NewsView> repositoryProvider,
          Provider<RxErrorHandler> errorHandlerProvider) {
    // The model is requested before the view, since Java evaluates arguments left to right; an
    // exception from either provider means no presenter comes back.
    NewsPresenter newsPresenter = newInstance(modelProvider.get(), repositoryProvider.get());

    // Setting the field here, after construction, leaves errorHandler unset by this code during
    // the NewsPresenter constructor.
    NewsPresenterMembersInjector.injectErrorHandler(newsPresenter, errorHandlerProvider.get());

    return newsPresenter;
  }
}
