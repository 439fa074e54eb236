/*
 * Wires one PaperPresenter, together with its model, view and error handler, for four home-screen
 * fragments. The Builder requires an AppComponent and a CoachPointContract.CoachPointView, and
 * build() throws if either was never supplied. initialize() chains the providers: an AppManager
 * from the AppComponent feeds a cached PaperModel, and that model, the view and the RxErrorHandler
 * feed a cached PaperPresenter. Each inject() overload sets the Application and that presenter on
 * its fragment.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.base.BaseFragmentMembersInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;
import hk.fennono.tigercoach.mvp.contract.CoachPointContract;
import hk.fennono.tigercoach.mvp.mode.model.PaperModel;
import hk.fennono.tigercoach.mvp.mode.model.PaperModel_Factory;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachPointDetailFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachPointsFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MonthPagerFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MonthPagerVPFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.PaperPresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.PaperPresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaperComponent implements CoachPointComponent {
  private AppComponent appComponent;
  /**
   * DoubleCheck creates the PaperModel on the first get() and returns the same instance
   * afterwards.
   */
  private Provider<PaperModel> paperModelProvider;
  /**
   * Because this is cached, MonthPagerFragment, MonthPagerVPFragment, CoachPointsFragment and
   * CoachPointDetailFragment all receive the same PaperPresenter when one component injects them,
   * and so all of them talk to the single view given to the builder.
   */
  private Provider<PaperPresenter> paperPresenterProvider;
  private RepositoryManagerProvider repositoryManagerProvider;
  private RxErrorHandlerProvider rxErrorHandlerProvider;
  /**
   * get() always returns the CoachPointView object passed to withPaperModule.
   */
  private Provider<CoachPointContract.CoachPointView> paperModule;

  private PaperComponent(Builder builder) {
    initialize(builder);
  }

  public static CoachPointComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, because the presenter factory captures the model,
   * view and error-handler providers. Moving the presenter line above any of them would pass a
   * null field.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.paperModelProvider = dagger.internal.DoubleCheck.provider(PaperModel_Factory.create(repositoryManagerProvider));
    this.paperModule = dagger.internal.InstanceFactory.create(builder.coachPointModule);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.paperPresenterProvider = dagger.internal.DoubleCheck.provider(PaperPresenterFactory.create((Provider) paperModelProvider, paperModule, rxErrorHandlerProvider));
  }

  @Override
  public void inject(MonthPagerFragment fragment) {
    injectMonthPagerFragment(fragment);
  }

  @Override
  public void inject(MonthPagerVPFragment fragment) {
    injectMonthPagerVPFragment(fragment);
  }

  @Override
  public void inject(CoachPointsFragment fragment) {
    injectCoachPointsFragment(fragment);
  }

  @Override
  public void inject(CoachPointDetailFragment fragment) {
    injectCoachPointDetailFragment(fragment);
  }

  /**
   * The four inject helpers are identical apart from the fragment type. The Application is fetched
   * anew from the AppComponent each time and null-checked, while the presenter comes from the
   * cached provider.
   */
  private MonthPagerFragment injectMonthPagerFragment(MonthPagerFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, paperPresenterProvider.get());
    return instance;
  }

  private MonthPagerVPFragment injectMonthPagerVPFragment(MonthPagerVPFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, paperPresenterProvider.get());
    return instance;
  }

  private CoachPointsFragment injectCoachPointsFragment(CoachPointsFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, paperPresenterProvider.get());
    return instance;
  }

  private CoachPointDetailFragment injectCoachPointDetailFragment(CoachPointDetailFragment instance) {
    BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    BaseFragmentMembersInjector.setPresenter(instance, paperPresenterProvider.get());
    return instance;
  }

  /**
   * Callers reach this only through builder(), as CoachPointComponent.Builder. The component
   * copies the builder's references when it is constructed, so changing the builder afterwards
   * does not affect a component that has already been built.
   */
  private static final class Builder implements CoachPointComponent.Builder {
    private AppComponent appComponent;
    private CoachPointContract.CoachPointView coachPointModule;

    @Override
    public CoachPointComponent.Builder appComponent(AppComponent appComponent) {
      return withAppComponent(appComponent);
    }

    @Override
    public CoachPointComponent.Builder coachPointModule(CoachPointContract.CoachPointView coachPointModule) {
      return withPaperModule(coachPointModule);
    }

    @Override
    public CoachPointComponent build() {
      // The setters throw NullPointerException on null right away. These checks instead catch a
      // setter that was skipped, throwing IllegalStateException with the missing type's name.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (coachPointModule == null) {
        throw new IllegalStateException(CoachPointContract.CoachPointView.class.getCanonicalName() + " must be set");
      }
      return new PaperComponent(this);
    }

    public Builder withPaperModule(CoachPointContract.CoachPointView coachPointModule) {
      this.coachPointModule = dagger.internal.Preconditions.checkNotNull(coachPointModule);
      return this;
    }

    public Builder withAppComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Passes the AppComponent's RxErrorHandler to the presenter factory, querying it on every get()
   * and rejecting null.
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
   * Supplies the AppManager to the model factory. It does not cache, but the DoubleCheck around
   * the model limits how often the model itself is built.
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
