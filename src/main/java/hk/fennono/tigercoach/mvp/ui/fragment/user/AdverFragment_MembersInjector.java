/*
 * Dagger members injector for AdverFragment: it holds providers for the Application and the
 * UserPresenter, and on each injectMembers call it takes one value from each and passes them to
 * the base fragment's static injection helpers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.user;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;

import javax.inject.Provider;

public final class AdverFragment_MembersInjector implements MembersInjector<AdverFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserPresenter> presenterProvider;

  public AdverFragment_MembersInjector(Provider<Application> applicationProvider,
      Provider<UserPresenter> presenterProvider) {
    this.applicationProvider = applicationProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdverFragment> create(Provider<Application> applicationProvider,
      Provider<UserPresenter> presenterProvider) {
    return new AdverFragment_MembersInjector(applicationProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AdverFragment instance) {
    // The application is set before the presenter; whether get() returns a shared or a new
    // instance depends on the provider's scope.
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
