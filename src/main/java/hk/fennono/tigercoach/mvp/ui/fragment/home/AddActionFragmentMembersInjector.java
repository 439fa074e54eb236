/*
 * Fills an AddActionFragment's dependencies: it holds one provider for the Application and one for
 * the ActionPresenter, and on each injection asks both for a value and hands it, with the
 * fragment, to FragmentInjector.inject, the Application first.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.ActionPresenter;

import javax.inject.Provider;

public final class AddActionFragmentMembersInjector
    implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<ActionPresenter> presenter;

  /**
   * Untyped entry point: the cast throws ClassCastException for any object that isn't an
   * AddActionFragment.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((AddActionFragment) instance);

  }

  public AddActionFragmentMembersInjector(Provider<Application> application, Provider<ActionPresenter> presenter) {
    this.application = application;
    this.presenter = presenter;
  }

  public static MembersInjector<AddActionFragment> create(
      Provider<Application> application,  Provider<ActionPresenter> presenter) {
    return new AddActionFragmentMembersInjector(application, presenter);
  }

  public  void injectFragment(AddActionFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
  }
}
