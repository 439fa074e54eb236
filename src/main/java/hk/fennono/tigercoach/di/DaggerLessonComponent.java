/*
 * Builds the dependency graph for the lesson screens: a builder takes the lesson view and the
 * AppComponent, and initialize chains a memoized LessonModel and a memoized LessonPresenter from
 * them. Each of the five inject overloads gives its fragment the Application and then that single
 * presenter, so every lesson fragment injected through one component shares one presenter and one
 * model. Unlike the course graph, the model factory here receives only the application manager
 * provider.
 */
package hk.fennono.tigercoach.di;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import com.example.mylibrary.base.FragmentInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;

import hk.fennono.tigercoach.mvp.contract.LessonContract;
import hk.fennono.tigercoach.mvp.mode.model.LessonModel;
import hk.fennono.tigercoach.mvp.mode.model.LessonModel_Factory;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddLessonFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.LessonDetailFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainLessonFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.PreviewLessonFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SelectLessonFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.LessonPresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.LessonPresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerLessonComponent implements LessonComponent {
  /**
   * Memoized with DoubleCheck; built on the first presenter request from managerProvider alone.
   */
  private Provider<LessonModel> lessonModelProvider;

  /**
   * Wraps the view passed to the builder and returns that same reference on every get.
   */
  private Provider<LessonContract.LessonView> lessonModuleProvider;

  /**
   * Not memoized: every get re-reads the RxErrorHandler from the AppComponent.
   */
  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Memoized, so the first injection creates the presenter and all five fragment types then
   * receive the same instance.
   */
  private Provider<LessonPresenter> lessonPresenterProvider;

  private AppComponent applicationComponent;

  private ManagerProvider managerProvider;

  /**
   * Only build() calls this, after checking both inputs.
   */
  private DaggerLessonComponent(LessonComponentBuilder builder) {
    initialize(builder);
  }

  public static LessonComponent.Builder builder() {
    return new LessonComponentBuilder();
  }

  /**
   * lessonModelProvider must be assigned before the presenter factory is created, since the
   * factory receives the field's current value. No get is called here; construction waits for the
   * first inject.
   */
  private void initialize(final LessonComponentBuilder builder) {

    this.applicationComponent = builder.applicationComponent;
    this.managerProvider = new ManagerProvider(builder.applicationComponent);
    this.lessonModelProvider =
        DoubleCheck.provider(
            LessonModel_Factory.create(
                managerProvider));

    this.lessonModuleProvider = InstanceFactory.create(builder.lessonModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.applicationComponent);

    this.lessonPresenterProvider =
        DoubleCheck.provider(LessonPresenterFactory.create((Provider) lessonModelProvider,
            lessonModuleProvider,
            errorHandlerProvider));

  }

  /**
   * Each overload forwards to the private injector for its type and ignores the return value.
   */
  @Override
  public void inject(AddLessonFragment addLessonFragment) {
    injectAddLessonFragment(addLessonFragment);
  }

  @Override
  public void inject(LessonDetailFragment lessonDetailFragment) {
    injectLessonDetailFragment(lessonDetailFragment);
  }

  @Override
  public void inject(MainLessonFragment mainLessonFragment) {
    injectMainLessonFragment(mainLessonFragment);
  }

  @Override
  public void inject(PreviewLessonFragment previewLessonFragment) {
    injectPreviewLessonFragment(previewLessonFragment);
  }

  @Override
  public void inject(SelectLessonFragment selectLessonFragment) {
    injectSelectLessonFragment(selectLessonFragment);
  }

  /**
   * Application first, then the shared presenter; a null Application from the AppComponent throws
   * NullPointerException with the given message. The same two steps repeat in each injector below.
   */
  private MainLessonFragment injectMainLessonFragment(MainLessonFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, lessonPresenterProvider.get());
    return instance;
  }

  private AddLessonFragment injectAddLessonFragment(AddLessonFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, lessonPresenterProvider.get());
    return instance;
  }

  private LessonDetailFragment injectLessonDetailFragment(LessonDetailFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, lessonPresenterProvider.get());
    return instance;
  }

  private SelectLessonFragment injectSelectLessonFragment(SelectLessonFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, lessonPresenterProvider.get());
    return instance;
  }

  private PreviewLessonFragment injectPreviewLessonFragment(PreviewLessonFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, lessonPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order and a later call overwrites an earlier one; each setter
   * rejects null with NullPointerException.
   */
  private static final class LessonComponentBuilder implements LessonComponent.Builder {
    private LessonContract.LessonView lessonModule;

    private AppComponent applicationComponent;

    @Override
    public LessonComponent.Builder view(LessonContract.LessonView module) {
      this.lessonModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public LessonComponent.Builder appComponent(AppComponent component) {
      this.applicationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public LessonComponent build() {
      // The AppComponent is checked before the view, so if both are missing the message names
      // AppComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (lessonModule == null) {
        throw new IllegalStateException(
            LessonContract.LessonView.class.getCanonicalName() + " must be set");
      }
      // Each successful build produces a separate graph with its own presenter.
      return new DaggerLessonComponent(this);
    }

  }

  /**
   * Adapts getAppManager to a Provider for LessonModel_Factory; no caching, so each get goes back
   * to the AppComponent.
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
   * Feeds the presenter factory and throws NullPointerException if the AppComponent returns a null
   * RxErrorHandler.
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
