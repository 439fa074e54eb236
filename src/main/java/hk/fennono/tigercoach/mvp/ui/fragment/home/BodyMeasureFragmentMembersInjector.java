/*
 * Gives a BodyMeasureFragment its Application and BodyMeasurePresenter by reading two stored
 * providers and passing each result, together with the fragment, to FragmentInjector.inject, in
 * Application-then-presenter order.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.BodyMeasurePresenter;

import javax.inject.Provider;

public final class BodyMeasureFragmentMembersInjector
    implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<BodyMeasurePresenter> presenter;

  /**
   * Casts to BodyMeasureFragment; other types throw ClassCastException here.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((BodyMeasureFragment) instance);

  }

  public BodyMeasureFragmentMembersInjector(Provider<Application> application, Provider<BodyMeasurePresenter> presenter) {
    this.application = application;
    this.presenter = presenter;
  }

  public static MembersInjector<BodyMeasureFragment> create(
      Provider<Application> application,  Provider<BodyMeasurePresenter> presenter) {
    return new BodyMeasureFragmentMembersInjector(application, presenter);
  }

  /**
   * get is called on each injection, so each fragment receives whatever the providers return at
   * that moment.
   */
  public  void injectFragment(BodyMeasureFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
  }
}
