/*
 * Provides a MainContactFragment with the Application and a ContactPresenter. injectMembers passes
 * the fragment to injectFragment, which takes one value from each provider and gives them to the
 * shared FragmentInjector helpers in that order.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.FragmentInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;

import javax.inject.Provider;

/**
 * Final and holding nothing but the two providers, so one injector can be reused for any number of
 * fragments.
 */
public final class MainContactFragmentInjector implements MembersInjector<MainContactFragment> {
  private final Provider<Application> application;

  private final Provider<ContactPresenter> contactPresenter;

  public MainContactFragmentInjector(Provider<Application> application,
      Provider<ContactPresenter> contactPresenter) {
    this.application = application;
    this.contactPresenter = contactPresenter;
  }

  public static MembersInjector<MainContactFragment> create(Provider<Application> application,
      Provider<ContactPresenter> contactPresenter) {
    return new MainContactFragmentInjector(application, contactPresenter);
  }

  @Override
  public void injectMembers(MainContactFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MainContactFragment instance) {
    FragmentInjector.injectApplication(instance, application.get());
    FragmentInjector.injectPresenter(instance, contactPresenter.get());
  }
}
