/*
 * Wires the user-center screens. A cached UserCenterPresenter is built from a cached
 * UserCenterModel, the CoachInfoContract.CoachInfoView passed to the builder, and the
 * AppComponent's RxErrorHandler. A cached RxPermissions instance is also derived from that same
 * view. All three fragment types get the Application and the shared presenter, and
 * UserCenterEditFragment alone also gets the RxPermissions. The Builder must receive both the
 * AppComponent and the view before build() succeeds.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.base.BaseFragmentMembersInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;
import hk.fennono.tigercoach.di2.UserCenterRxPermissionsFactory;
import hk.fennono.tigercoach.mvp.contract.CoachInfoContract;
import hk.fennono.tigercoach.mvp.mode.model.UserCenterModel;
import hk.fennono.tigercoach.mvp.mode.model.UserCenterModel_Factory;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachPostShareFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterEditFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterEditFragmentMembersInjector;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.UserCenterPresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.UserCenterPresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserCenterComponent implements UserCenterComponent2 {
  private AppComponent appComponent;
  /**
   * Created lazily and cached, so every UserCenterEditFragment injected by this component shares
   * one RxPermissions.
   */
  private Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;
  private Provider<UserCenterModel> userCenterModelProvider;
  private Provider<UserCenterPresenter> userCenterPresenterProvider;
  private RepositoryManagerProvider repositoryManagerProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  /**
   * get() returns the CoachInfoView given to withUserCenterModule; both the presenter and the
   * RxPermissions factory read from it.
   */
  private Provider<CoachInfoContract.CoachInfoView> userCenterModule;

  private UserCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static UserCenterComponent2.Builder builder() {
    return new Builder();
  }

  /**
   * The view provider must exist before both the presenter and the RxPermissions provider, since
   * both capture it. The repository manager must likewise precede the model.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.userCenterModelProvider = dagger.internal.DoubleCheck.provider(UserCenterModel_Factory.create(repositoryManagerProvider));
    this.userCenterModule = dagger.internal.InstanceFactory.create(builder.userCenterModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.userCenterPresenterProvider = dagger.internal.DoubleCheck.provider(UserCenterPresenterFactory.create((Provider) userCenterModelProvider, userCenterModule, rxErrorHandlerProvider));
    this.rxPermissionsProvider = dagger.internal.DoubleCheck.provider(UserCenterRxPermissionsFactory.create(userCenterModule));
  }

  @Override
  public void inject(UserCenterFragment fragment) {
    injectUserCenterFragment(fragment);
  }

  @Override
  public void inject(CoachPostShareFragment fragment) {
    injectCoachPostShareFragment(fragment);
  }

  @Override
  public void inject(UserCenterEditFragment fragment) {
    injectUserCenterEditFragment(fragment);
  }

  /**
   * Reads the Application from the AppComponent on each call and throws NullPointerException with
   * the shown message if it is null; the presenter is the cached instance.
   */
  private UserCenterFragment injectUserCenterFragment(UserCenterFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  private CoachPostShareFragment injectCoachPostShareFragment(CoachPostShareFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, userCenterPresenterProvider.get());
    return instance;
  }

  /**
   * This is the only helper that also sets permissions. The first call creates the RxPermissions
   * from the view, and later calls reuse it.
   */
  private UserCenterEditFragment injectUserCenterEditFragment(UserCenterEditFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, userCenterPresenterProvider.get());
    UserCenterEditFragmentMembersInjector.setPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * Exposed only as UserCenterComponent2.Builder through builder(). Each setter returns the same
   * builder, so calls can be chained before build().
   */
  private static final class Builder implements UserCenterComponent2.Builder {
    private AppComponent appComponent;
    private CoachInfoContract.CoachInfoView userCenterModule;

    @Override
    public UserCenterComponent2.Builder appComponent(AppComponent appComponent) {
      return withAppComponent(appComponent);
    }

    @Override
    public UserCenterComponent2.Builder userCenterModule(CoachInfoContract.CoachInfoView userCenterModule) {
      return withUserCenterModule(userCenterModule);
    }

    @Override
    public UserCenterComponent2 build() {
      // Reaching here with a null field means the setter was never called, because each setter
      // rejects null with NullPointerException. The result is an IllegalStateException naming the
      // type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (userCenterModule == null) {
        throw new IllegalStateException(CoachInfoContract.CoachInfoView.class.getCanonicalName() + " must be set");
      }
      return new UserCenterComponent(this);
    }

    public Builder withUserCenterModule(CoachInfoContract.CoachInfoView userCenterModule) {
      this.userCenterModule = dagger.internal.Preconditions.checkNotNull(userCenterModule);
      return this;
    }

    public Builder withAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get() asks the AppComponent for its RxErrorHandler and throws if the answer is null;
   * nothing is cached here.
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
   * Feeds the model factory with the AppComponent's AppManager, null-checked on every get().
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
