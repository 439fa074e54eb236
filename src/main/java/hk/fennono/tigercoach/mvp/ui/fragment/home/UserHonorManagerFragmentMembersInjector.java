/*
 * Supplies a UserHonorManagerFragment with the Application and a UserHonorCerShapePresenter. Both
 * providers are kept from construction; injectFragment reads them each time and passes the
 * fragment with each value to FragmentInjector.inject in Application-then-presenter order.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.UserHonorCerShapePresenter;

import javax.inject.Provider;

public final class UserHonorManagerFragmentMembersInjector
    implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<UserHonorCerShapePresenter> presenter;

  /**
   * Only UserHonorManagerFragment instances survive the cast; others throw ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((UserHonorManagerFragment) instance);

  }

  /**
   * Providers are stored, not called, until injection.
   */
  public UserHonorManagerFragmentMembersInjector(Provider<Application> application, Provider<UserHonorCerShapePresenter> presenter) {
    this.application = application;
    this.presenter = presenter;
  }

  public static MembersInjector<UserHonorManagerFragment> create(
      Provider<Application> application,  Provider<UserHonorCerShapePresenter> presenter) {
    return new UserHonorManagerFragmentMembersInjector(application, presenter);
  }

  public  void injectFragment(UserHonorManagerFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
  }
}
