/*
 * Gives a CoachPointDetailFragment its Application and PaperPresenter. The two providers are held
 * in final fields; every injection calls get on both and forwards the fragment with each value to
 * FragmentInjector.inject, Application before presenter.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.PaperPresenter;

import javax.inject.Provider;

public final class CoachPointDetailFragmentMembersInjector
    implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<PaperPresenter> presenter;

  /**
   * Casting to CoachPointDetailFragment means any other object throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((CoachPointDetailFragment) instance);

  }

  public CoachPointDetailFragmentMembersInjector(Provider<Application> application, Provider<PaperPresenter> presenter) {
    this.application = application;
    this.presenter = presenter;
  }

  /**
   * Typed factory over the constructor.
   */
  public static MembersInjector<CoachPointDetailFragment> create(
      Provider<Application> application,  Provider<PaperPresenter> presenter) {
    return new CoachPointDetailFragmentMembersInjector(application, presenter);
  }

  public  void injectFragment(CoachPointDetailFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
  }
}
