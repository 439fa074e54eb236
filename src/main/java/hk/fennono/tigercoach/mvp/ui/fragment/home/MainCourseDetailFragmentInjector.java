/*
 * Fills a MainCourseDetailFragment's Application and CoursePresenter members. The create factory
 * builds the injector from both providers, and injectMembers hands each fragment to
 * injectFragment, which reads one value from each provider and passes it to the shared
 * FragmentInjector helpers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.FragmentInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;

import javax.inject.Provider;

public final class MainCourseDetailFragmentInjector implements MembersInjector<MainCourseDetailFragment> {
  private final Provider<Application> application;

  private final Provider<CoursePresenter> coursePresenter;

  public MainCourseDetailFragmentInjector(Provider<Application> application,
      Provider<CoursePresenter> coursePresenter) {
    this.application = application;
    this.coursePresenter = coursePresenter;
  }

  public static MembersInjector<MainCourseDetailFragment> create(Provider<Application> application,
      Provider<CoursePresenter> coursePresenter) {
    return new MainCourseDetailFragmentInjector(application, coursePresenter);
  }

  @Override
  public void injectMembers(MainCourseDetailFragment instance) {
    injectFragment(instance);
  }

  /**
   * Only the application and presenter are set; the fragment gets nothing else from this injector.
   */
  public void injectFragment(MainCourseDetailFragment instance) {
    FragmentInjector.injectApplication(instance, application.get());
    FragmentInjector.injectPresenter(instance, coursePresenter.get());
  }
}
