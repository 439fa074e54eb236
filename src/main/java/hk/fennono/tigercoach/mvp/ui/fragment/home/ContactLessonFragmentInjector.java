/*
 * Sets a ContactLessonFragment's Application and CoursePresenter members. The fragment reaches
 * injectFragment through injectMembers, and injectFragment reads each provider once and routes the
 * values through the shared FragmentInjector helpers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.FragmentInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;

import javax.inject.Provider;

public final class ContactLessonFragmentInjector implements MembersInjector<ContactLessonFragment> {
  private final Provider<Application> application;

  private final Provider<CoursePresenter> coursePresenter;

  /**
   * Only stores the providers; no value is requested from them until injectFragment runs.
   */
  public ContactLessonFragmentInjector(Provider<Application> application,
      Provider<CoursePresenter> coursePresenter) {
    this.application = application;
    this.coursePresenter = coursePresenter;
  }

  public static MembersInjector<ContactLessonFragment> create(Provider<Application> application,
      Provider<CoursePresenter> coursePresenter) {
    return new ContactLessonFragmentInjector(application, coursePresenter);
  }

  @Override
  public void injectMembers(ContactLessonFragment instance) {
    injectFragment(instance);
  }

  /**
   * The same injector can serve many fragments, since it keeps no per-fragment state.
   */
  public void injectFragment(ContactLessonFragment instance) {
    FragmentInjector.injectApplication(instance, application.get());
    FragmentInjector.injectPresenter(instance, coursePresenter.get());
  }
}
