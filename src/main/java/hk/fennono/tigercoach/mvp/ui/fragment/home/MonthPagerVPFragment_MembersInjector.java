/*
 * Fills a MonthPagerVPFragment with an Application and a PaperPresenter through the shared
 * BaseFragment injection helpers. The providers are only stored when the injector is built, and
 * their values are fetched on each injectMembers call.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.PaperPresenter;

import javax.inject.Provider;

public final class MonthPagerVPFragment_MembersInjector implements MembersInjector<MonthPagerVPFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<PaperPresenter> paperPresenterProvider;

  public MonthPagerVPFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<PaperPresenter> paperPresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.paperPresenterProvider = paperPresenterProvider;
  }

  public static MembersInjector<MonthPagerVPFragment> create(
      Provider<Application> applicationProvider,
      Provider<PaperPresenter> paperPresenterProvider) {
    return new MonthPagerVPFragment_MembersInjector(applicationProvider, paperPresenterProvider);
  }

  /**
   * Delegates to injectFragment, so both entry points inject in the same order.
   */
  @Override
  public void injectMembers(MonthPagerVPFragment instance) {
    injectFragment(instance);
  }

  /**
   * Pulls a fresh value from each provider per call, and whether that value is shared across
   * fragments follows the provider's scoping.
   */
  public void injectFragment(MonthPagerVPFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, paperPresenterProvider.get());
  }
}
