/*
 * Fills an InviteFragment's Application and ContactPresenter members. The static create builds an
 * injector from the two providers, and injectMembers forwards each fragment to injectFragment,
 * which pulls one value from each provider for the shared FragmentInjector helpers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.FragmentInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;

import javax.inject.Provider;

public final class InviteFragmentInjector implements MembersInjector<InviteFragment> {
  private final Provider<Application> application;

  private final Provider<ContactPresenter> contactPresenter;

  public InviteFragmentInjector(Provider<Application> application,
      Provider<ContactPresenter> contactPresenter) {
    this.application = application;
    this.contactPresenter = contactPresenter;
  }

  public static MembersInjector<InviteFragment> create(Provider<Application> application,
      Provider<ContactPresenter> contactPresenter) {
    return new InviteFragmentInjector(application, contactPresenter);
  }

  @Override
  public void injectMembers(InviteFragment instance) {
    injectFragment(instance);
  }

  /**
   * A provider that throws on get() stops injection there. If the presenter provider fails, the
   * application helper has already run.
   */
  public void injectFragment(InviteFragment instance) {
    FragmentInjector.injectApplication(instance, application.get());
    FragmentInjector.injectPresenter(instance, contactPresenter.get());
  }
}
