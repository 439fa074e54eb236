/*
 * Dagger members injector for TigerNewsFragment. It holds a provider for the Application and a
 * provider for NewsPresenter. On each injection it asks both providers for a value and passes them
 * to the BaseFragment setters, the Application first and then the presenter.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.adver;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.NewsPresenter;

import javax.inject.Provider;

public final class TigerNewsFragment_MembersInjector implements MembersInjector<TigerNewsFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<NewsPresenter> presenterProvider;

  public TigerNewsFragment_MembersInjector(Provider<Application> applicationProvider, Provider<NewsPresenter> presenterProvider) { 
    this.applicationProvider = applicationProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory used by the component. It only wraps the two providers, so nothing is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<TigerNewsFragment> create(Provider<Application> applicationProvider, Provider<NewsPresenter> presenterProvider) { 
    return new TigerNewsFragment_MembersInjector(applicationProvider, presenterProvider);
 }

  @Override
  public void injectMembers(TigerNewsFragment instance) { 
    injectFragment(instance);
  }
  
  public void injectFragment(TigerNewsFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

}
