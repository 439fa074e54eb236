/*
 * Implements ActionComponent by wiring providers: the builder collects an AppComponent and an
 * ActionView, initialize turns them into a provider chain, and each inject call pushes the
 * Application and a presenter into the fragment. The AppManager and RxErrorHandler are pulled from
 * AppComponent through small provider classes, only when something asks for them. Model and
 * presenter are each cached per component instance, so fragments injected through one instance
 * receive the same presenter.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.base.FragmentMembersInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import hk.fennono.tigercoach.mvp.contract.ActionContract;
import hk.fennono.tigercoach.mvp.mode.model.ActionModel;
import hk.fennono.tigercoach.mvp.mode.model.ActionModel_Factory;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddActionFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SelectActionFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.ActionPresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.ActionPresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerActionComponent implements ActionComponent {
  /**
   * Kept for reading the Application on every injection.
   */
  private AppComponent appComponent;

  private Provider<ActionContract.ActionView> actionViewProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ActionModel> actionModelProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ActionPresenter> actionPresenterProvider;

  /**
   * Reached only through Builder.build, which has already checked that both inputs are non-null.
   */
  private DaggerActionComponent(Builder builder) {
    initialize(builder);
  }

  public static ActionComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built before the factory that consumes it, so
   * repositoryManagerProvider precedes the model, and the view and error-handler providers precede
   * the presenter.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck caches the first ActionModel, so later get calls return that same instance.
    this.actionModelProvider = DoubleCheck.provider(ActionModel_Factory.create(repositoryManagerProvider));
    this.actionViewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    // Also cached, so SelectActionFragment and AddActionFragment injected through this instance
    // share one presenter and, through it, one model.
    this.actionPresenterProvider =
        DoubleCheck.provider(
            ActionPresenterFactory.create(
                (Provider) actionModelProvider, actionViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(SelectActionFragment fragment) {
    injectSelectActionFragment(fragment);
  }

  @Override
  public void inject(AddActionFragment fragment) {
    injectAddActionFragment(fragment);
  }

  private SelectActionFragment injectSelectActionFragment(SelectActionFragment instance) {
    // A null Application fails here with NullPointerException, before the presenter provider is
    // asked for anything.
    FragmentMembersInjector.injectApplication(
        instance, Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentMembersInjector.injectPresenter(instance, actionPresenterProvider.get());
    return instance;
  }

  private AddActionFragment injectAddActionFragment(AddActionFragment instance) {
    FragmentMembersInjector.injectApplication(
        instance, Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentMembersInjector.injectPresenter(instance, actionPresenterProvider.get());
    return instance;
  }
  /**
   * Looks up the AppManager from AppComponent on each get call and rejects a null result with
   * NullPointerException.
   */
  private static class RepositoryManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.getAppManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the RxErrorHandler handed to the presenter factory.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class Builder implements ActionComponent.Builder {
    private AppComponent appComponent;

    private ActionContract.ActionView view;

    @Override
    public ActionComponent.Builder appComponent(AppComponent appComponent) {
      return setAppComponent(appComponent);
    }

    @Override
    public ActionComponent.Builder view(ActionContract.ActionView view) {
      return setView(view);
    }

    @Override
    public ActionComponent build() {
      // Either missing input stops the build with IllegalStateException naming the unset type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(ActionContract.ActionView.class.getCanonicalName() + " must be set");
      }
      return new DaggerActionComponent(this);
    }

    /**
     * Null is rejected right away with NullPointerException, so build only ever sees an unset or a
     * non-null value.
     */
    public Builder setView(ActionContract.ActionView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
