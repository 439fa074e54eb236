/*
 * Injects a MonthPagerFragment with an Application and a PaperPresenter by handing each provider's
 * value to the BaseFragment injection helpers. Construction via the constructor or create just
 * stores the providers, and nothing is fetched before injectMembers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.PaperPresenter;

import javax.inject.Provider;

public final class MonthPagerFragment_MembersInjector implements MembersInjector<MonthPagerFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<PaperPresenter> paperPresenterProvider;

  public MonthPagerFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<PaperPresenter> paperPresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.paperPresenterProvider = paperPresenterProvider;
  }

  public static MembersInjector<MonthPagerFragment> create(
      Provider<Application> applicationProvider,
      Provider<PaperPresenter> paperPresenterProvider) {
    return new MonthPagerFragment_MembersInjector(applicationProvider, paperPresenterProvider);
  }

  @Override
  public void injectMembers(MonthPagerFragment instance) {
    injectFragment(instance);
  }

  /**
   * Calls get on each provider per run, Application first and then presenter, so presenter sharing
   * depends on the provider's scope.
   */
  public void injectFragment(MonthPagerFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, paperPresenterProvider.get());
  }
}
