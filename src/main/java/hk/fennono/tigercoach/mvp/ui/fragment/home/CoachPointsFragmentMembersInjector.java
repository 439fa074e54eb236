/*
 * Injects a CoachPointsFragment using a PaperPresenter, as the point-detail injector does. Stored
 * providers for the Application and the presenter are read on each call, and their values are
 * handed to FragmentInjector.inject with the fragment, in that order.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.PaperPresenter;

import javax.inject.Provider;

public final class CoachPointsFragmentMembersInjector
    implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<PaperPresenter> presenter;

  /**
   * Wrong-typed arguments throw ClassCastException at the cast.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((CoachPointsFragment) instance);

  }

  public CoachPointsFragmentMembersInjector(Provider<Application> application, Provider<PaperPresenter> presenter) {
    this.application = application;
    this.presenter = presenter;
  }

  public static MembersInjector<CoachPointsFragment> create(
      Provider<Application> application,  Provider<PaperPresenter> presenter) {
    return new CoachPointsFragmentMembersInjector(application, presenter);
  }

  /**
   * Both providers are queried every time this runs.
   */
  public  void injectFragment(CoachPointsFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
  }
}
