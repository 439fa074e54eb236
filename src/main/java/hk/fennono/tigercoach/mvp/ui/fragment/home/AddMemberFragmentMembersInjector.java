/*
 * Wires an AddMemberFragment to a ContactPresenter and the Application. create and the constructor
 * only store the providers; injectFragment calls get on each and passes the fragment plus the
 * value to FragmentInjector.inject, Application before presenter.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;

import javax.inject.Provider;

public final class AddMemberFragmentMembersInjector
    implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<ContactPresenter> presenter;

  /**
   * Delegates to injectFragment after casting; a non-AddMemberFragment argument throws
   * ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((AddMemberFragment) instance);

  }

  /**
   * No null checks: providers are stored as given and first used when injecting.
   */
  public AddMemberFragmentMembersInjector(Provider<Application> application, Provider<ContactPresenter> presenter) {
    this.application = application;
    this.presenter = presenter;
  }

  public static MembersInjector<AddMemberFragment> create(
      Provider<Application> application,  Provider<ContactPresenter> presenter) {
    return new AddMemberFragmentMembersInjector(application, presenter);
  }

  public  void injectFragment(AddMemberFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
  }
}
