/*
 * Gives a MemberFragment its Application and a ContactPresenter by forwarding each provider's
 * value to the shared BaseFragment injection helpers. Storing the providers at construction
 * fetches nothing, and values are pulled only when injectMembers runs.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;

import javax.inject.Provider;

public final class MemberFragment_MembersInjector implements MembersInjector<MemberFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<ContactPresenter> contactPresenterProvider;

  public MemberFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<ContactPresenter> contactPresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.contactPresenterProvider = contactPresenterProvider;
  }

  public static MembersInjector<MemberFragment> create(
      Provider<Application> applicationProvider,
      Provider<ContactPresenter> contactPresenterProvider) {
    return new MemberFragment_MembersInjector(applicationProvider, contactPresenterProvider);
  }

  @Override
  public void injectMembers(MemberFragment instance) {
    injectFragment(instance);
  }

  /**
   * Each run calls get on both providers, so the scope of the ContactPresenter provider decides
   * whether fragments share one presenter. The Application is injected before the presenter.
   */
  public void injectFragment(MemberFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, contactPresenterProvider.get());
  }
}
