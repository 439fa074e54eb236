/*
 * Gives a PreviewLessonFragment its Application and a LessonPresenter by forwarding each
 * provider's value to the BaseFragment injection helpers. Creating the injector only records the
 * two providers, and their values are fetched when injectMembers runs.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.LessonPresenter;

import javax.inject.Provider;

public final class PreviewLessonFragment_MembersInjector implements MembersInjector<PreviewLessonFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<LessonPresenter> lessonPresenterProvider;

  public PreviewLessonFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<LessonPresenter> lessonPresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.lessonPresenterProvider = lessonPresenterProvider;
  }

  public static MembersInjector<PreviewLessonFragment> create(
      Provider<Application> applicationProvider,
      Provider<LessonPresenter> lessonPresenterProvider) {
    return new PreviewLessonFragment_MembersInjector(applicationProvider, lessonPresenterProvider);
  }

  @Override
  public void injectMembers(PreviewLessonFragment instance) {
    injectFragment(instance);
  }

  /**
   * Asks each provider anew per call, Application first and then the LessonPresenter. Whether
   * fragments share one presenter is decided by how that provider is scoped.
   */
  public void injectFragment(PreviewLessonFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, lessonPresenterProvider.get());
  }
}
