/*
 * Builds the object graph for the user basic info screen from an AppComponent and a CoachView
 * supplied through the builder. The presenter draws on a model, the view, an RxErrorHandler and an
 * OkHttpClient. An RxPermissions object is derived from the same view. Injecting a
 * UserBasicInfoFragment sets the Application, then the presenter, then the permissions object. The
 * model, presenter and permissions providers are memoized, so repeated injections through one
 * component reuse the same three objects.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.base.BaseFragmentMembersInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import hk.fennono.tigercoach.di2.CoachInfoRxPermissionsFactory;
import hk.fennono.tigercoach.mvp.contract.CoachContract;
import hk.fennono.tigercoach.mvp.mode.model.CoachInfoModel;
import hk.fennono.tigercoach.mvp.mode.model.CoachInfoModel_Factory;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserBasicInfoFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserBasicInfoFragmentMembersInjector;
import hk.fennono.tigercoach.mvp.ui.presenter.CoachInfoPresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.CoachInfoPresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public final class DaggerCoachInfoComponent implements UserBasicInfoComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CoachInfoModel> coachInfoModelProvider;

  /**
   * Constant provider over the CoachView passed to the builder. It feeds both the presenter
   * factory and the permissions factory.
   */
  private Provider<CoachContract.CoachView> coachInfoModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Looks up the shared OkHttpClient from the app component at each get(). The presenter is its
   * only consumer.
   */
  private OkHttpClientProvider okHttpClientProvider;

  private Provider<CoachInfoPresenter> coachInfoPresenterProvider;

  /**
   * Built from the view provider rather than from the app component, so its lifetime follows this
   * component and the view it was given.
   */
  private Provider<com.tbruyelle.rxpermissions2.RxPermissions> rxPermissionsProvider;

  private AppComponent appComponent;

  /**
   * Called only from build() after both inputs have been checked for null.
   */
  private DaggerCoachInfoComponent(CoachInfoComponentBuilderImpl builder) {

    initialize(builder);
  }

  public static UserBasicInfoComponent.Builder builder() {
    return new CoachInfoComponentBuilderImpl();
  }

  /**
   * The providers must be assigned in this order, because each factory call captures the provider
   * fields that are already set.
   */
  private void initialize(final CoachInfoComponentBuilderImpl builder) {

    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.coachInfoModelProvider =
        DoubleCheck.provider(CoachInfoModel_Factory.create(repositoryManagerProvider));
    this.coachInfoModuleProvider =
        InstanceFactory.create(builder.coachInfoModule);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.okHttpClientProvider =
        new OkHttpClientProvider(builder.appComponent);
    // The presenter factory takes four providers. Because it is wrapped in DoubleCheck, the
    // presenter is created once, on the first injection.
    this.coachInfoPresenterProvider =
        DoubleCheck.provider(
            CoachInfoPresenterFactory.create(
                (Provider) coachInfoModelProvider,
                coachInfoModuleProvider,
                rxErrorHandlerProvider,
                okHttpClientProvider));
    // Memoized, so a second inject call on this component hands the fragment the same
    // RxPermissions object.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            CoachInfoRxPermissionsFactory.create(coachInfoModuleProvider));
  }

  @Override
  public void inject(UserBasicInfoFragment infoFragment) {
    injectUserBasicInfoFragment(infoFragment);
  }

  private UserBasicInfoFragment injectUserBasicInfoFragment(
      UserBasicInfoFragment instance) {
    // A null Application from the app component stops injection here with a NullPointerException,
    // before any presenter is created.
    BaseFragmentMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplication(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.injectPresenter(instance, coachInfoPresenterProvider.get());
    // Runs after the presenter is injected. This is the only place the permissions provider is
    // read.
    UserBasicInfoFragmentMembersInjector.setPermissions(
        instance, rxPermissionsProvider.get());
    return instance;
  }

  /**
   * Both setters throw at once on null. build() then reports whichever required input is still
   * unset, checking appComponent first.
   */
  private static final class CoachInfoComponentBuilderImpl implements UserBasicInfoComponent.Builder {
    private CoachContract.CoachView coachInfoModule;

    private AppComponent appComponent;

    @Override
    public CoachInfoComponentBuilderImpl view(CoachContract.CoachView view) {
      this.coachInfoModule = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CoachInfoComponentBuilderImpl appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public UserBasicInfoComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (coachInfoModule == null) {
        throw new IllegalStateException(CoachContract.CoachView.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoachInfoComponent(this);
    }
  }

  /**
   * Adapts getAppManager() to the Provider interface, delegating on every get() without caching.
   */
  private static class RepositoryManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.getAppManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.getRxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getOkHttpClient() to the Provider interface. A null result becomes a
   * NullPointerException carrying the message below.
   */
  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          appComponent.getOkHttpClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
