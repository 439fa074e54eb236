/*
 * Injects a CoachCourseFragment with the Application and a CoursePresenter, the same presenter
 * type the add-course injector supplies. Each injectFragment call reads both stored providers and
 * passes the fragment with each value to FragmentInjector.inject, Application first.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;

import javax.inject.Provider;

public final class CoachCourseFragmentMembersInjector
    implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<CoursePresenter> presenter;

  /**
   * A non-CoachCourseFragment argument fails the cast with ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((CoachCourseFragment) instance);

  }

  /**
   * Stores the providers without calling them.
   */
  public CoachCourseFragmentMembersInjector(Provider<Application> application, Provider<CoursePresenter> presenter) {
    this.application = application;
    this.presenter = presenter;
  }

  public static MembersInjector<CoachCourseFragment> create(
      Provider<Application> application,  Provider<CoursePresenter> presenter) {
    return new CoachCourseFragmentMembersInjector(application, presenter);
  }

  public  void injectFragment(CoachCourseFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
  }
}
