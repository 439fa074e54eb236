/*
 * Injects a BodyMeasureHistoryFragment with the same pair of dependencies as the other
 * body-measure injectors: the Application and a BodyMeasurePresenter. Both are fetched from stored
 * providers and handed one at a time to FragmentInjector.inject alongside the fragment.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.BodyMeasurePresenter;

import javax.inject.Provider;

public final class BodyMeasureHistoryFragmentMembersInjector
    implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<BodyMeasurePresenter> presenter;

  /**
   * Only BodyMeasureHistoryFragment instances pass the cast; anything else throws
   * ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((BodyMeasureHistoryFragment) instance);

  }

  public BodyMeasureHistoryFragmentMembersInjector(Provider<Application> application, Provider<BodyMeasurePresenter> presenter) {
    this.application = application;
    this.presenter = presenter;
  }

  public static MembersInjector<BodyMeasureHistoryFragment> create(
      Provider<Application> application,  Provider<BodyMeasurePresenter> presenter) {
    return new BodyMeasureHistoryFragmentMembersInjector(application, presenter);
  }

  /**
   * The Application is injected before the presenter.
   */
  public  void injectFragment(BodyMeasureHistoryFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
  }
}
