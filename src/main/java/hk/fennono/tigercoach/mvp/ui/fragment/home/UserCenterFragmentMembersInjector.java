/*
 * Gives a UserCenterFragment the Application and a UserCenterPresenter, the same presenter type as
 * the edit injector but with no RxPermissions step. Each injection calls get on both providers and
 * forwards the values with the fragment to FragmentInjector.inject.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.UserCenterPresenter;

import javax.inject.Provider;

public final class UserCenterFragmentMembersInjector implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<UserCenterPresenter> presenter;

  /**
   * Non-UserCenterFragment arguments throw ClassCastException at the cast.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((UserCenterFragment) instance);

  }

  public UserCenterFragmentMembersInjector(Provider<Application> application, Provider<UserCenterPresenter> presenter) {
    this.application = application;
    this.presenter = presenter;
  }

  public static MembersInjector<UserCenterFragment> create(
      Provider<Application> application,  Provider<UserCenterPresenter> presenter) {
    return new UserCenterFragmentMembersInjector(application, presenter);
  }

  /**
   * The Application is passed before the presenter.
   */
  public  void injectFragment(UserCenterFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
  }
}
