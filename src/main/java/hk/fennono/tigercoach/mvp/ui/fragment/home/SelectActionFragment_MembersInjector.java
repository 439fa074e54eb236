/*
 * Fills a SelectActionFragment with an Application and an ActionPresenter, taking each from its
 * provider and handing it to the shared BaseFragment injection helpers. Building the injector
 * fetches nothing, because values are drawn only in injectMembers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.ActionPresenter;

import javax.inject.Provider;

public final class SelectActionFragment_MembersInjector implements MembersInjector<SelectActionFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<ActionPresenter> actionPresenterProvider;

  public SelectActionFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<ActionPresenter> actionPresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.actionPresenterProvider = actionPresenterProvider;
  }

  public static MembersInjector<SelectActionFragment> create(
      Provider<Application> applicationProvider,
      Provider<ActionPresenter> actionPresenterProvider) {
    return new SelectActionFragment_MembersInjector(applicationProvider, actionPresenterProvider);
  }

  /**
   * Delegates to injectFragment, so both entry points behave the same.
   */
  @Override
  public void injectMembers(SelectActionFragment instance) {
    injectFragment(instance);
  }

  /**
   * Queries both providers per call, Application before presenter, so whether an ActionPresenter
   * is reused across fragments follows the provider's scoping.
   */
  public void injectFragment(SelectActionFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, actionPresenterProvider.get());
  }
}
