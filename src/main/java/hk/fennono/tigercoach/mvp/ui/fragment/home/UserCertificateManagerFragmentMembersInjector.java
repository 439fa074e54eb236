/*
 * Injects a UserCertificateManagerFragment with the Application and a UserHonorCerShapePresenter,
 * the presenter type the certificate, honor, shape and work injectors also supply. Stored
 * providers are read on each call, and each value goes with the fragment to
 * FragmentInjector.inject, Application first.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.UserHonorCerShapePresenter;

import javax.inject.Provider;

public final class UserCertificateManagerFragmentMembersInjector
    implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<UserHonorCerShapePresenter> presenter;

  /**
   * The cast throws ClassCastException unless the argument is a UserCertificateManagerFragment.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((UserCertificateManagerFragment) instance);

  }

  public UserCertificateManagerFragmentMembersInjector(Provider<Application> application, Provider<UserHonorCerShapePresenter> presenter) {
    this.application = application;
    this.presenter = presenter;
  }

  /**
   * Typed factory around the constructor.
   */
  public static MembersInjector<UserCertificateManagerFragment> create(
      Provider<Application> application,  Provider<UserHonorCerShapePresenter> presenter) {
    return new UserCertificateManagerFragmentMembersInjector(application, presenter);
  }

  public  void injectFragment(UserCertificateManagerFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
  }
}
