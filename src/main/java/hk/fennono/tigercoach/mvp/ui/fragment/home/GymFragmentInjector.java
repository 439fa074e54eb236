/*
 * Gives a GymFragment its Application and a UserHonorCerShapePresenter. injectMembers passes the
 * fragment to injectFragment, which reads each provider and feeds the results to the shared
 * FragmentInjector helpers, application first.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.FragmentInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.UserHonorCerShapePresenter;

import javax.inject.Provider;

public final class GymFragmentInjector implements MembersInjector<GymFragment> {
  private final Provider<Application> application;

  private final Provider<UserHonorCerShapePresenter> userHonorCerShapePresenter;

  /**
   * Holds providers rather than values, so the instances are resolved at each injection rather
   * than when the injector is built.
   */
  public GymFragmentInjector(Provider<Application> application,
      Provider<UserHonorCerShapePresenter> userHonorCerShapePresenter) {
    this.application = application;
    this.userHonorCerShapePresenter = userHonorCerShapePresenter;
  }

  public static MembersInjector<GymFragment> create(Provider<Application> application,
      Provider<UserHonorCerShapePresenter> userHonorCerShapePresenter) {
    return new GymFragmentInjector(application, userHonorCerShapePresenter);
  }

  @Override
  public void injectMembers(GymFragment instance) {
    injectFragment(instance);
  }

  /**
   * Both lookups happen on every call; injecting the same fragment twice repeats both lookups and
   * both helper calls.
   */
  public void injectFragment(GymFragment instance) {
    FragmentInjector.injectApplication(instance, application.get());
    FragmentInjector.injectPresenter(instance, userHonorCerShapePresenter.get());
  }
}
