/*
 * Builds the object graph for the body-measure screens. A caller passes an AppComponent and a
 * BodyMeasureView through the builder, and build() checks that both are set. The constructor then
 * links providers so that the presenter draws on a model, the view and an RxErrorHandler. Each
 * inject overload gives a fragment the Application and a presenter. The model and presenter
 * providers are wrapped in DoubleCheck, so each is created at most once per component, and the
 * measure, history and detail fragments injected through one component share a single presenter.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.base.BaseFragmentMembersInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import hk.fennono.tigercoach.mvp.contract.BodyMeasureContract;
import hk.fennono.tigercoach.mvp.mode.model.BodyMeasureModel;
import hk.fennono.tigercoach.mvp.mode.model.BodyMeasureModel_Factory;
import hk.fennono.tigercoach.mvp.ui.fragment.home.BodyMeasureDetailFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.BodyMeasureFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.BodyMeasureHistoryFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.BodyMeasurePresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.BodyMeasurePresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerBodyMeasureComponent implements BodyMeasureComponent {
  /**
   * Calls getAppManager() on the app component at each get() and keeps no result of its own; its
   * only consumer is the model factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<BodyMeasureModel> bodyMeasureModelProvider;

  /**
   * Wraps the BodyMeasureView given to the builder as a constant provider, so the presenter
   * factory can take the view as a Provider.
   */
  private Provider<BodyMeasureContract.BodyMeasureView> bodyMeasureModuleProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Memoized: the first get() builds the presenter, and every later get() on this component
   * returns that same object.
   */
  private Provider<BodyMeasurePresenter> bodyMeasurePresenterProvider;

  /**
   * Kept so the inject methods can fetch the Application at injection time rather than when the
   * component is built.
   */
  private AppComponent appComponent;

  /**
   * Reachable only through build(), which has already rejected a missing view or app component.
   */
  private DaggerBodyMeasureComponent(BodyMeasureComponentBuilderImpl builder) {

    initialize(builder);
  }

  public static BodyMeasureComponent.Builder builder() {
    return new BodyMeasureComponentBuilderImpl();
  }

  /**
   * Each provider is assigned before the factory that takes it as an argument, because a factory
   * holds the reference it was given and would otherwise hold null.
   */
  private void initialize(final BodyMeasureComponentBuilderImpl builder) {

    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck makes the model a single instance per component, and the factory creates nothing
    // until the first get().
    this.bodyMeasureModelProvider =
        DoubleCheck.provider(BodyMeasureModel_Factory.create(repositoryManagerProvider));
    this.bodyMeasureModuleProvider =
        InstanceFactory.create(builder.bodyMeasureModule);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    // Nothing is constructed here. The presenter is built lazily on the first injection and then
    // reused.
    this.bodyMeasurePresenterProvider =
        DoubleCheck.provider(
            BodyMeasurePresenterFactory.create(
                (Provider) bodyMeasureModelProvider, bodyMeasureModuleProvider, rxErrorHandlerProvider));
  }

  /**
   * Each overload delegates to a private method and discards the instance it returns.
   */
  @Override
  public void inject(BodyMeasureFragment bodyMeasureFragment) {
    injectBodyMeasureFragment(bodyMeasureFragment);
  }

  @Override
  public void inject(BodyMeasureHistoryFragment histroyFragmnet) {
    injectBodyMeasureHistoryFragment(histroyFragmnet);
  }

  @Override
  public void inject(BodyMeasureDetailFragment detailFragment) {
    injectBodyMeasureDetailFragment(detailFragment);
  }

  private BodyMeasureFragment injectBodyMeasureFragment(
      BodyMeasureFragment instance) {
    // The Application is looked up again on every injection. If the app component returns null,
    // this throws NullPointerException with the message shown.
    BaseFragmentMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplication(),
            "Cannot return null from a non-@Nullable component method"));
    // The first call anywhere on this component creates the presenter, and later calls for the
    // history or detail fragment receive the same instance.
    BaseFragmentMembersInjector.injectPresenter(instance, bodyMeasurePresenterProvider.get());
    return instance;
  }

  private BodyMeasureHistoryFragment injectBodyMeasureHistoryFragment(
      BodyMeasureHistoryFragment instance) {
    BaseFragmentMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplication(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.injectPresenter(instance, bodyMeasurePresenterProvider.get());
    return instance;
  }

  private BodyMeasureDetailFragment injectBodyMeasureDetailFragment(
      BodyMeasureDetailFragment instance) {
    BaseFragmentMembersInjector.injectApplication(
        instance,
        Preconditions.checkNotNull(
            appComponent.getApplication(),
            "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.injectPresenter(instance, bodyMeasurePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter rejects null at once, and calling a setter again
   * replaces the earlier value.
   */
  private static final class BodyMeasureComponentBuilderImpl implements BodyMeasureComponent.Builder {
    private BodyMeasureContract.BodyMeasureView bodyMeasureModule;

    private AppComponent appComponent;

    @Override
    public BodyMeasureComponentBuilderImpl view(BodyMeasureContract.BodyMeasureView view) {
      this.bodyMeasureModule = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BodyMeasureComponentBuilderImpl appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public BodyMeasureComponent build() {
      // appComponent is checked first, so when both inputs are missing the message names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (bodyMeasureModule == null) {
        throw new IllegalStateException(BodyMeasureContract.BodyMeasureView.class.getCanonicalName() + " must be set");
      }
      return new DaggerBodyMeasureComponent(this);
    }
  }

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

  /**
   * Delegates to getRxErrorHandler() on every get(), turning a null result into a
   * NullPointerException.
   */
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
}
