/*
 * Injects a LessonEventRestFragment with the Application and a CoursePresenter, the same presenter
 * type used for the contact lesson and main course detail fragments. create builds the injector,
 * injectMembers forwards to injectFragment, and that method resolves each provider and calls the
 * shared FragmentInjector helpers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.FragmentInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;

import javax.inject.Provider;

public final class LessonEventRestFragmentInjector implements MembersInjector<LessonEventRestFragment> {
  private final Provider<Application> application;

  private final Provider<CoursePresenter> coursePresenter;

  public LessonEventRestFragmentInjector(Provider<Application> application,
      Provider<CoursePresenter> coursePresenter) {
    this.application = application;
    this.coursePresenter = coursePresenter;
  }

  public static MembersInjector<LessonEventRestFragment> create(Provider<Application> application,
      Provider<CoursePresenter> coursePresenter) {
    return new LessonEventRestFragmentInjector(application, coursePresenter);
  }

  @Override
  public void injectMembers(LessonEventRestFragment instance) {
    injectFragment(instance);
  }

  /**
   * Resolves the providers in field order on each call, application before presenter.
   */
  public void injectFragment(LessonEventRestFragment instance) {
    FragmentInjector.injectApplication(instance, application.get());
    FragmentInjector.injectPresenter(instance, coursePresenter.get());
  }
}
