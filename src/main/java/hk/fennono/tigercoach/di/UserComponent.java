/*
 * Provides one UserPresenter to six fragments: settings, home, phone binding and verification, the
 * ad screen and course settings. The Builder takes an AppComponent and a
 * UserSettingContract.UserSettingView, and build() throws if either is missing. The UserModel
 * needs both the AppManager and the Application, so there is an extra Application provider. The
 * model and the presenter are each cached, so fragments injected through one component share them.
 * HomeFragment additionally receives the RxErrorHandler directly.
 */
package hk.fennono.tigercoach.di;

import android.app.Application;

import com.example.mylibrary.base.BaseFragmentMembersInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;
import hk.fennono.tigercoach.mvp.contract.UserSettingContract;
import hk.fennono.tigercoach.mvp.mode.model.UserModel;
import hk.fennono.tigercoach.mvp.mode.model.UserModel_Factory;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CourseSettingFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.HomeFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.HomeFragmentInjector;
import hk.fennono.tigercoach.mvp.ui.fragment.home.PhonePreBindFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.PhoneVerfyFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SettingFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.user.AdverFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.UserPresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserComponent implements HomeComponent {
  private AppComponent appComponent;
  private Provider<UserModel> userModelProvider;
  private Provider<UserPresenter> userPresenterProvider;
  /**
   * Unlike the other providers here, this one feeds the model factory; the fragments' own
   * Application is read straight from appComponent.
   */
  private ApplicationProvider applicationProvider;
  private RepositoryManagerProvider repositoryManagerProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  /**
   * get() returns the UserSettingView stored in the builder's view field.
   */
  private Provider<UserSettingContract.UserSettingView> userModule;

  private UserComponent(Builder builder) {
    initialize(builder);
  }

  public static HomeComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The repository manager and application providers must be created before the model, which
   * captures both. The model, view and error-handler providers must exist before the presenter,
   * which captures all three.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached with DoubleCheck: the first get() builds the UserModel from both providers, and later
    // calls return the same object.
    this.userModelProvider = dagger.internal.DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider, applicationProvider));
    this.userModule = dagger.internal.InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // One cached presenter serves every fragment this component injects, so state held in it is
    // shared across these screens.
    this.userPresenterProvider = dagger.internal.DoubleCheck.provider(UserPresenterFactory.create((Provider) userModelProvider, userModule, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SettingFragment fragment) {
    injectSettingFragment(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(PhonePreBindFragment fragment) {
    injectPhonePreBindFragment(fragment);
  }

  @Override
  public void inject(PhoneVerfyFragment fragment) {
    injectPhoneVerfyFragment(fragment);
  }

  @Override
  public void inject(AdverFragment fragment) {
    injectAdverFragment(fragment);
  }

  @Override
  public void inject(CourseSettingFragment fragment) {
    injectCourseSettingFragment(fragment);
  }

  private SettingFragment injectSettingFragment(SettingFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * Besides the Application and the shared presenter, HomeFragment gets an RxErrorHandler. It is
   * read from appComponent directly rather than through rxErrorHandlerProvider; both paths call
   * getRxErrorHandler() and reject null.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, userPresenterProvider.get());
    HomeFragmentInjector.injectRxErrorHandler(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private PhonePreBindFragment injectPhonePreBindFragment(PhonePreBindFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  private PhoneVerfyFragment injectPhoneVerfyFragment(PhoneVerfyFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * Like the other helpers, this one fetches and null-checks the Application on every call and
   * reuses the cached presenter.
   */
  private AdverFragment injectAdverFragment(AdverFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, userPresenterProvider.get());
    return instance;
  }


  private CourseSettingFragment injectCourseSettingFragment(CourseSettingFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, userPresenterProvider.get());
    return instance;
  }

  /**
   * Reached only through builder() as HomeComponent.Builder. The view() override forwards to
   * withUserModule, which stores into the field named view.
   */
  private static final class Builder implements HomeComponent.Builder {
    private AppComponent appComponent;
    private UserSettingContract.UserSettingView view;

    @Override
    public HomeComponent.Builder appComponent(AppComponent appComponent) {
      return withAppComponent(appComponent);
    }

    @Override
    public HomeComponent.Builder view(UserSettingContract.UserSettingView view) {
      return withUserModule(view);
    }

    @Override
    public HomeComponent build() {
      // The setters already throw NullPointerException for null, so these checks fire only when a
      // setter was skipped, throwing IllegalStateException with the missing type's canonical name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(UserSettingContract.UserSettingView.class.getCanonicalName() + " must be set");
      }
      return new UserComponent(this);
    }

    public Builder withUserModule(UserSettingContract.UserSettingView view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    public Builder withAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Hands the presenter factory the AppComponent's RxErrorHandler, querying and null-checking it
   * on each get().
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appComponent.getApplication() on every get() and throws NullPointerException if it
   * returns null. Only the model factory uses this provider.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the AppComponent's AppManager, null-checked and uncached. The cached model means this
   * is not needed again once the model exists.
   */
  private static class RepositoryManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return dagger.internal.Preconditions.checkNotNull(appComponent.getAppManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
