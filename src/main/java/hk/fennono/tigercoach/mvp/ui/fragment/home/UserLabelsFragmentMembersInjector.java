/*
 * Injects a UserLabelsFragment with the Application and a UserLabelsPresenter by calling get on
 * two stored providers and passing the fragment with each result to FragmentInjector.inject,
 * Application first.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.UserLabelsPresenter;

import javax.inject.Provider;

public final class UserLabelsFragmentMembersInjector
    implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<UserLabelsPresenter> presenter;

  /**
   * Casting to UserLabelsFragment makes any other argument throw ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((UserLabelsFragment) instance);

  }

  public UserLabelsFragmentMembersInjector(Provider<Application> application, Provider<UserLabelsPresenter> presenter) {
    this.application = application;
    this.presenter = presenter;
  }

  public static MembersInjector<UserLabelsFragment> create(
      Provider<Application> application,  Provider<UserLabelsPresenter> presenter) {
    return new UserLabelsFragmentMembersInjector(application, presenter);
  }

  /**
   * Providers are queried on each call, so repeated injections may receive different objects if
   * the providers create new ones.
   */
  public  void injectFragment(UserLabelsFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
  }
}
