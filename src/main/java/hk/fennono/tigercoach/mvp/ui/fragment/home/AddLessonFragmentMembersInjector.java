/*
 * Supplies an AddLessonFragment with its Application and LessonPresenter. Both arrive as providers
 * and are kept in final fields. They are queried afresh on every injectFragment call, and
 * FragmentInjector.inject then receives the fragment with each value, Application first.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import dagger.MembersInjector;

import com.example.mylibrary.base.FragmentInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.LessonPresenter;

import javax.inject.Provider;

public final class AddLessonFragmentMembersInjector
    implements MembersInjector {
  private final Provider<Application> application;
  private final Provider<LessonPresenter> presenter;

  /**
   * The Object parameter is cast to AddLessonFragment, so a wrong type throws ClassCastException
   * before anything is injected.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((AddLessonFragment) instance);

  }

  public AddLessonFragmentMembersInjector(Provider<Application> application, Provider<LessonPresenter> presenter) {
    this.application = application;
    this.presenter = presenter;
  }

  public static MembersInjector<AddLessonFragment> create(
      Provider<Application> application,  Provider<LessonPresenter> presenter) {
    return new AddLessonFragmentMembersInjector(application, presenter);
  }

  public  void injectFragment(AddLessonFragment instance) {
    FragmentInjector.inject(instance, this.application.get());
    FragmentInjector.inject(instance, this.presenter.get());
  }
}
