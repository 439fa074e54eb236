/*
 * Builds a UserLabelsPresenter for UserLabelsFragment without cached providers: every inject call
 * creates a fresh UserLabelsModel and a fresh presenter. The presenter is constructed from the
 * model and the label view, and only then is its error handler set through the members injector.
 * The fragment receives the Application first and then that finished presenter, so two injections
 * through one component yield two separate presenters and models.
 */
package hk.fennono.tigercoach.di;

import dagger.internal.Preconditions;

import com.example.mylibrary.base.FragmentInjector;
import com.example.mylibrary.di.component.AppComponent;

import hk.fennono.tigercoach.mvp.contract.LabelContract;
import hk.fennono.tigercoach.mvp.mode.model.UserLabelsModel;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserLabelsFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.UserLabelsPresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.UserLabelsPresenterFactory;
import hk.fennono.tigercoach.mvp.ui.presenter.UserLabelsPresenterMembersInjector;

public final class DaggerUserLabelsComponent implements UserLabelsComponent {
  /**
   * Held directly rather than through a Provider; every presenter this component creates is given
   * this same view.
   */
  private LabelContract.LabelView userLabelsModule;

  private AppComponent applicationComponent;

  private DaggerUserLabelsComponent(UserLabelsComponentBuilder builder) {
    initialize(builder);
  }

  public static UserLabelsComponent.Builder builder() {
    return new UserLabelsComponentBuilder();
  }

  /**
   * Calls getAppManager afresh on each use and throws NullPointerException if it returns null, so
   * each model gets the manager current at that moment.
   */
  private UserLabelsModel createUserLabelsModel() {
    return new UserLabelsModel(
        Preconditions.checkNotNull(applicationComponent.getAppManager(), "Cannot return null from a non-@Nullable component method")
    );
  }

  /**
   * Order is construct, then inject the error handler, so the presenter is handed out only after
   * its handler is set.
   */
  private UserLabelsPresenter createPresenter() {
    return injectPresenter(UserLabelsPresenterFactory.newInstance(
        createUserLabelsModel(),
        userLabelsModule
    ));
  }

  private void initialize(final UserLabelsComponentBuilder builder) {

    this.applicationComponent = builder.applicationComponent;
    this.userLabelsModule = builder.userLabelsModule;
  }

  @Override
  public void inject(UserLabelsFragment userLabelsFragment) {
    injectUserLabelsFragment(userLabelsFragment);
  }

  /**
   * The error handler is set after construction, so the presenter has no handler while its
   * constructor runs.
   */
  private UserLabelsPresenter injectPresenter(UserLabelsPresenter instance) {
    UserLabelsPresenterMembersInjector.injectErrorHandler(
        instance,
        Preconditions.checkNotNull(applicationComponent.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method")
    );

    return instance;
  }

  /**
   * Example: injecting the same fragment twice runs createPresenter twice, producing two models
   * and two presenters, with the second replacing whatever the first call handed over.
   */
  private UserLabelsFragment injectUserLabelsFragment(UserLabelsFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance,
        createPresenter()
    );
    return instance;
  }

  /**
   * The view setter here is named userLabelsModule rather than view; like appComponent, it rejects
   * null with NullPointerException.
   */
  private static final class UserLabelsComponentBuilder implements UserLabelsComponent.Builder {
    private LabelContract.LabelView userLabelsModule;

    private AppComponent applicationComponent;

    @Override
    public UserLabelsComponent.Builder userLabelsModule(LabelContract.LabelView module) {
      this.userLabelsModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public UserLabelsComponent.Builder appComponent(AppComponent component) {
      this.applicationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public UserLabelsComponent build() {
      // The AppComponent is checked before the view, so its message is the one reported if both
      // are missing.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (userLabelsModule == null) {
        throw new IllegalStateException(
            LabelContract.LabelView.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserLabelsComponent(this);
    }
  }
}
