/*
 * Dagger members injector for LoginFragment: it holds providers for the Application and the
 * LoginPresenter, and on each injectMembers call it takes one value from each and passes them to
 * the base fragment's static injection helpers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.user;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.LoginPresenter;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<Application> applicationProvider,
      Provider<LoginPresenter> presenterProvider) {
    this.applicationProvider = applicationProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<Application> applicationProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(applicationProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The application is set before the presenter; whether get() returns a shared or a new
    // instance depends on the provider's scope.
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
