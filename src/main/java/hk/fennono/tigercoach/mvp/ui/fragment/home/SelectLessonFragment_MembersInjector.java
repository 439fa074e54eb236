/*
 * Injects a SelectLessonFragment with an Application and a LessonPresenter by forwarding each
 * provider's value to the shared BaseFragment helpers. Stored providers are not queried until
 * injectMembers runs, so creating the injector is inexpensive.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.LessonPresenter;

import javax.inject.Provider;

public final class SelectLessonFragment_MembersInjector implements MembersInjector<SelectLessonFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<LessonPresenter> lessonPresenterProvider;

  public SelectLessonFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<LessonPresenter> lessonPresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.lessonPresenterProvider = lessonPresenterProvider;
  }

  public static MembersInjector<SelectLessonFragment> create(
      Provider<Application> applicationProvider,
      Provider<LessonPresenter> lessonPresenterProvider) {
    return new SelectLessonFragment_MembersInjector(applicationProvider, lessonPresenterProvider);
  }

  @Override
  public void injectMembers(SelectLessonFragment instance) {
    injectFragment(instance);
  }

  /**
   * Pulls a value from each provider on every call, Application before presenter, and any
   * presenter sharing follows the provider's scope.
   */
  public void injectFragment(SelectLessonFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, lessonPresenterProvider.get());
  }
}
