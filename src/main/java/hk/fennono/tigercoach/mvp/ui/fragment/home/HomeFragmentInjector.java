/*
 * Injects a HomeFragment with the Application, a UserPresenter and an RxErrorHandler.
 * injectMembers delegates to injectFragment, which sets the first two through the shared
 * FragmentInjector helpers and the handler through this class's static injectRxErrorHandler.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.FragmentInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeFragmentInjector implements MembersInjector<HomeFragment> {
  private final Provider<Application> application;

  private final Provider<UserPresenter> userPresenter;

  /**
   * Unlike the application and presenter, this value is written straight into a field of
   * HomeFragment rather than going through the shared helper.
   */
  private final Provider<RxErrorHandler> rxErrorHandler;

  public HomeFragmentInjector(Provider<Application> application,
      Provider<UserPresenter> userPresenter, Provider<RxErrorHandler> rxErrorHandler) {
    this.application = application;
    this.userPresenter = userPresenter;
    this.rxErrorHandler = rxErrorHandler;
  }

  public static MembersInjector<HomeFragment> create(Provider<Application> application,
      Provider<UserPresenter> userPresenter, Provider<RxErrorHandler> rxErrorHandler) {
    return new HomeFragmentInjector(application, userPresenter, rxErrorHandler);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(HomeFragment instance) {
    FragmentInjector.injectApplication(instance, application.get());
    FragmentInjector.injectPresenter(instance, userPresenter.get());
    injectRxErrorHandler(instance, rxErrorHandler.get());
  }

  /**
   * Assigns the field directly, so HomeFragment's rxErrorHandler must be reachable from this
   * package. Because it is static, it needs no injector instance.
   */
  public static void injectRxErrorHandler(HomeFragment instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
