/*
 * Populates a ContactMamagerFragment with three values: the Application, a ContactPresenter and a
 * Gson instance. injectMembers forwards to injectFragment, which fills the first two through the
 * shared FragmentInjector helpers and the third through this class's own injectGson.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.home;

import android.app.Application;

import com.example.mylibrary.base.FragmentInjector;
import com.google.gson.Gson;

import dagger.MembersInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.ContactPresenter;

import javax.inject.Provider;

public final class ContactManagerFragmentInjector implements MembersInjector<ContactMamagerFragment> {
  private final Provider<Application> application;

  private final Provider<ContactPresenter> contactPresenter;

  private final Provider<Gson> gson;

  public ContactManagerFragmentInjector(Provider<Application> application,
      Provider<ContactPresenter> contactPresenter, Provider<Gson> gson) {
    this.application = application;
    this.contactPresenter = contactPresenter;
    this.gson = gson;
  }

  public static MembersInjector<ContactMamagerFragment> create(Provider<Application> application,
      Provider<ContactPresenter> contactPresenter, Provider<Gson> gson) {
    return new ContactManagerFragmentInjector(application, contactPresenter, gson);
  }

  @Override
  public void injectMembers(ContactMamagerFragment instance) {
    injectFragment(instance);
  }

  /**
   * Sets the application first, then the presenter, then Gson. Each provider's get() is called
   * once per injection.
   */
  public void injectFragment(ContactMamagerFragment instance) {
    FragmentInjector.injectApplication(instance, application.get());
    FragmentInjector.injectPresenter(instance, contactPresenter.get());
    injectGson(instance, gson.get());
  }

  /**
   * Static and writes the field directly, so the fragment's gson field must be visible from this
   * package. Because it is static, it can set the field without an injector instance.
   */
  public static void injectGson(ContactMamagerFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
