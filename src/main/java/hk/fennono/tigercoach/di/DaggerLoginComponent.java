/*
 * Builds the dependency graph for the login flow: a builder takes a HomeContract.HomeView and the
 * AppComponent, and initialize chains a memoized LoginModel into a memoized LoginPresenter. Both
 * LoginFragment and WelcomeFragment are injected with the Application and then that presenter, so
 * within one component the two fragments share a single presenter and model.
 */
package hk.fennono.tigercoach.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import com.example.mylibrary.base.FragmentInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;

import hk.fennono.tigercoach.mvp.contract.HomeContract;
import hk.fennono.tigercoach.mvp.mode.model.LoginModel;
import hk.fennono.tigercoach.mvp.mode.model.LoginModel_Factory;
import hk.fennono.tigercoach.mvp.ui.fragment.user.LoginFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.user.WelcomeFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.LoginPresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.LoginPresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * DoubleCheck keeps the first LoginModel built from managerProvider and returns it on every
   * later get.
   */
  private Provider<LoginModel> loginModelProvider;

  /**
   * Wraps the HomeView given to the builder and returns that same reference each time.
   */
  private Provider<HomeContract.HomeView> loginModuleProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Memoized, so LoginFragment and WelcomeFragment receive the same presenter when injected by
   * this component.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private AppComponent applicationComponent;

  private ManagerProvider managerProvider;

  private DaggerLoginComponent(LoginComponentBuilder builder) {
    initialize(builder);
  }

  public static LoginComponent.Builder builder() {
    return new LoginComponentBuilder();
  }

  /**
   * loginModelProvider must be set before the presenter factory is created, because the factory
   * gets the field's value at that moment; no model or presenter exists until the first inject.
   */
  private void initialize(final LoginComponentBuilder builder) {

    this.applicationComponent = builder.applicationComponent;
    this.managerProvider = new ManagerProvider(builder.applicationComponent);
    this.loginModelProvider =
        DoubleCheck.provider(
            LoginModel_Factory.create(
                managerProvider));

    this.loginModuleProvider = InstanceFactory.create(builder.loginModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.applicationComponent);

    this.loginPresenterProvider =
        DoubleCheck.provider(LoginPresenterFactory.create((Provider) loginModelProvider,
            loginModuleProvider,
            errorHandlerProvider));

  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  /**
   * WelcomeFragment goes through injectLoginSubFragment, which performs the same steps as
   * injectLoginFragment.
   */
  @Override
  public void inject(WelcomeFragment welcomeFragment) {
    injectLoginSubFragment(welcomeFragment);
  }

  /**
   * Application first, then the shared presenter; a null Application from the AppComponent throws
   * NullPointerException with the given message instead of reaching the fragment.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, loginPresenterProvider.get());
    return instance;
  }

  private WelcomeFragment injectLoginSubFragment(WelcomeFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, loginPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException; setting one twice keeps the later
   * value.
   */
  private static final class LoginComponentBuilder implements LoginComponent.Builder {
    private HomeContract.HomeView loginModule;

    private AppComponent applicationComponent;

    @Override
    public LoginComponent.Builder view(HomeContract.HomeView module) {
      this.loginModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public LoginComponent.Builder appComponent(AppComponent component) {
      this.applicationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public LoginComponent build() {
      // The AppComponent is checked before the view, so when both are missing only the
      // AppComponent message is reported.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (loginModule == null) {
        throw new IllegalStateException(
            HomeContract.HomeView.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

  }

  /**
   * Adapts getAppManager to a Provider for LoginModel_Factory and caches nothing itself.
   */
  private static class ManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    ManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return provideManager();
    }

    public AppManager provideManager() {
      return Preconditions.checkNotNull(component.getAppManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the presenter factory; each get re-reads the handler and fails with
   * NullPointerException on null.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return provideErrorHandler();
    }

    public RxErrorHandler provideErrorHandler() {
      return Preconditions.checkNotNull(component.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
