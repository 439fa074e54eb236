/*
 * Sets up a LessonDetailFragment with the Application and a LessonPresenter. injectMembers
 * delegates to injectFragment, which resolves both providers and passes the values to the shared
 * FragmentInjector helpers, application first, then presenter.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.FragmentInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.LessonPresenter;

import javax.inject.Provider;

public final class LessonDetailFragmentInjector implements MembersInjector<LessonDetailFragment> {
  private final Provider<Application> application;

  private final Provider<LessonPresenter> lessonPresenter;

  /**
   * Both providers are kept as given; no value is pulled from them here.
   */
  public LessonDetailFragmentInjector(Provider<Application> application,
      Provider<LessonPresenter> lessonPresenter) {
    this.application = application;
    this.lessonPresenter = lessonPresenter;
  }

  public static MembersInjector<LessonDetailFragment> create(Provider<Application> application,
      Provider<LessonPresenter> lessonPresenter) {
    return new LessonDetailFragmentInjector(application, lessonPresenter);
  }

  /**
   * Part of the MembersInjector contract; it forwards without adding steps.
   */
  @Override
  public void injectMembers(LessonDetailFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(LessonDetailFragment instance) {
    FragmentInjector.injectApplication(instance, application.get());
    FragmentInjector.injectPresenter(instance, lessonPresenter.get());
  }
}
