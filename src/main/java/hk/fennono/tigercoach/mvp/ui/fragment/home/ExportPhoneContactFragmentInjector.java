/*
 * Injects an ExportPhoneContactFragment with the Application and a ContactPresenter. injectMembers
 * delegates to injectFragment, which takes one value from each provider and hands it to the shared
 * FragmentInjector helpers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.FragmentInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;

import javax.inject.Provider;

public final class ExportPhoneContactFragmentInjector implements MembersInjector<ExportPhoneContactFragment> {
  private final Provider<Application> application;

  private final Provider<ContactPresenter> contactPresenter;

  public ExportPhoneContactFragmentInjector(Provider<Application> application,
      Provider<ContactPresenter> contactPresenter) {
    this.application = application;
    this.contactPresenter = contactPresenter;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<ExportPhoneContactFragment> create(Provider<Application> application,
      Provider<ContactPresenter> contactPresenter) {
    return new ExportPhoneContactFragmentInjector(application, contactPresenter);
  }

  @Override
  public void injectMembers(ExportPhoneContactFragment instance) {
    injectFragment(instance);
  }

  /**
   * Uses the same presenter type as the invite, main contact and contact manager injectors;
   * whether they share one instance depends on the ContactPresenter binding.
   */
  public void injectFragment(ExportPhoneContactFragment instance) {
    FragmentInjector.injectApplication(instance, application.get());
    FragmentInjector.injectPresenter(instance, contactPresenter.get());
  }
}
