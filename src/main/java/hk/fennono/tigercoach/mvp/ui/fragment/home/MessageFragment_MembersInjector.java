/*
 * Supplies a MessageFragment with an Application and a MessagePresenter through the BaseFragment
 * injection helpers, one provider value per helper. The constructor and create only hold the
 * providers, and fetching happens in injectMembers.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.MessagePresenter;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<Application> applicationProvider;

  private final Provider<MessagePresenter> messagePresenterProvider;

  public MessageFragment_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<MessagePresenter> messagePresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.messagePresenterProvider = messagePresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(
      Provider<Application> applicationProvider,
      Provider<MessagePresenter> messagePresenterProvider) {
    return new MessageFragment_MembersInjector(applicationProvider, messagePresenterProvider);
  }

  /**
   * Forwards straight to injectFragment, so both entry points inject the same two values.
   */
  @Override
  public void injectMembers(MessageFragment instance) {
    injectFragment(instance);
  }

  /**
   * Asks the providers for new values every time, first the Application and then the
   * MessagePresenter, whose sharing follows its provider's scope.
   */
  public void injectFragment(MessageFragment instance) {
    BaseFragment_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseFragment_MembersInjector.injectPresenter(instance, messagePresenterProvider.get());
  }
}
