/*
 * Injects a MainLessonFragment with an Application and a LessonPresenter by passing each
 * provider's value to the BaseFragment injection helpers. Creating the injector only keeps the
 * providers, and nothing is fetched until injectMembers runs.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.LessonPresenter;

import javax.inject.Provider;

public final class MainLessonFragment_MembersInjector implements MembersInjector<MainLessonFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<LessonPresenter> lessonPresenterProvider;

  public MainLessonFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<LessonPresenter> lessonPresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.lessonPresenterProvider = lessonPresenterProvider;
  }

  public static MembersInjector<MainLessonFragment> create(
      Provider<Application> applicationProvider,
      Provider<LessonPresenter> lessonPresenterProvider) {
    return new MainLessonFragment_MembersInjector(applicationProvider, lessonPresenterProvider);
  }

  /**
   * Is the MembersInjector entry point and forwards to injectFragment, which callers holding the
   * concrete type can also call directly.
   */
  @Override
  public void injectMembers(MainLessonFragment instance) {
    injectFragment(instance);
  }

  /**
   * Fetches the Application first and the presenter second, each afresh from its provider on every
   * call.
   */
  public void injectFragment(MainLessonFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, lessonPresenterProvider.get());
  }
}
