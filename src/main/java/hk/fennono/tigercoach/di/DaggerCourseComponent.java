/*
 * Builds the dependency graph for the course screens. A builder collects the course view and the
 * application-wide AppComponent. initialize wires providers for the model, the view and the error
 * handler into one presenter provider, and each inject overload hands a fragment the Application
 * and that presenter. The application manager, Application and error handler are pulled from the
 * AppComponent by small adapter providers, and a null result fails at once. Because the model and
 * presenter providers are wrapped in DoubleCheck, one component instance makes at most one model
 * and one presenter and gives that same presenter to every fragment it injects.
 */
package hk.fennono.tigercoach.di;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import com.example.mylibrary.base.FragmentInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;

import hk.fennono.tigercoach.mvp.mode.model.CourseModel;
import hk.fennono.tigercoach.mvp.mode.model.CourseModel_Factory;
import hk.fennono.tigercoach.mvp.contract.CourseContract;
import hk.fennono.tigercoach.mvp.ui.fragment.dialog.CourseOrderFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.AddCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.ContactLessonFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.LessonEventRestFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainCourseDetailFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MainCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.QuickCourseFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.RestFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SelectCourseMemberFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.CoursePresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Instances come only from builder().build(). Every field is set once in initialize and never
 * reassigned, so holding on to a component means holding on to its single presenter.
 */
public final class DaggerCourseComponent implements CourseComponent {
  /**
   * Memoized: the first get builds the CourseModel from managerProvider and applicationProvider,
   * and every later get returns that same object.
   */
  private Provider<CourseModel> courseModelProvider;

  /**
   * Wraps the exact view object given to the builder; get hands back that same reference each
   * time.
   */
  private Provider<CourseContract.CourseView> courseModuleProvider;

  /**
   * Not memoized: each get asks the AppComponent again for its RxErrorHandler.
   */
  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Memoized with DoubleCheck, so the presenter is created on the first injection and then reused
   * by all ten fragment types this component serves.
   */
  private Provider<CoursePresenter> coursePresenterProvider;

  /**
   * Read directly by every inject method to fetch the Application, alongside the adapter providers
   * built from the same component.
   */
  private AppComponent applicationComponent;

  private ManagerProvider managerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Reached only from CourseComponentBuilder.build, after both required inputs have been checked
   * non-null.
   */
  private DaggerCourseComponent(CourseComponentBuilder builder) {
    initialize(builder);
  }

  public static CourseComponent.Builder builder() {
    return new CourseComponentBuilder();
  }

  /**
   * Order matters: courseModelProvider must be assigned before coursePresenterProvider is built,
   * because the presenter factory is given the field's current value and would get null otherwise.
   * Nothing here calls get, so the model and presenter are not built until the first inject.
   */
  private void initialize(final CourseComponentBuilder builder) {

    this.applicationComponent = builder.applicationComponent;
    this.managerProvider = new ManagerProvider(builder.applicationComponent);
    this.applicationProvider = new ApplicationProvider(builder.applicationComponent);
    // Example: the first fragment injected triggers one presenter creation and, through it, at
    // most one CourseModel; a second fragment injected later gets the cached presenter and no new
    // model is made.
    this.courseModelProvider =
        DoubleCheck.provider(
            CourseModel_Factory.create(
                managerProvider, applicationProvider));

    this.courseModuleProvider = InstanceFactory.create(builder.courseModule);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.applicationComponent);

    // The raw Provider cast passes the memoized model provider through unchanged; the presenter
    // shares the single CourseModel above.
    this.coursePresenterProvider =
        DoubleCheck.provider(CoursePresenterFactory.create((Provider) courseModelProvider,
            courseModuleProvider,
            errorHandlerProvider));

  }

  /**
   * Each inject overload only forwards to its private injector and drops the returned instance.
   */
  @Override
  public void inject(MainCourseFragment mainCourseFragment) {
    injectMainCourseFragment(mainCourseFragment);
  }

  @Override
  public void inject(CourseOrderFragment fragment) {
    injectCourseOrderFragment(fragment);
  }

  @Override
  public void inject(MainCourseDetailFragment mainCourseDetailFragment) {
    injectMainCourseDetailFragment(mainCourseDetailFragment);
  }

  @Override
  public void inject(AddCourseFragment addCourseFragment) {
    injectAddCourseFragment(addCourseFragment);
  }

  @Override
  public void inject(CoachCourseFragment coachCourseFragment) {
    injectCoachCourseFragment(coachCourseFragment);
  }

  @Override
  public void inject(RestFragment restFragment) {
    injectRestFragment(restFragment);
  }

  @Override
  public void inject(LessonEventRestFragment lessonEventRestFragment) {
    injectLessonEventRestFragment(lessonEventRestFragment);
  }

  @Override
  public void inject(ContactLessonFragment contactLessonFragment) {
    injectContactLessonFragment(contactLessonFragment);
  }

  @Override
  public void inject(SelectCourseMemberFragment selectCourseMemberFragment) {
    injectSelectCourseMemberFragment(selectCourseMemberFragment);
  }

  @Override
  public void inject(QuickCourseFragment quickCourseFragment) {
    injectQuickCourseFragment(quickCourseFragment);
  }

  /**
   * Hands the fragment the Application first and then the shared presenter. checkNotNull throws
   * NullPointerException with the given message if the AppComponent returns null, so no fragment
   * gets a null Application. The first coursePresenterProvider.get builds the presenter; later
   * calls, for this or any other fragment, return that same one.
   */
  private MainCourseFragment injectMainCourseFragment(MainCourseFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, coursePresenterProvider.get());
    return instance;
  }

  /**
   * Same two steps as injectMainCourseFragment; the injectors below repeat them for their own
   * fragment types.
   */
  private CourseOrderFragment injectCourseOrderFragment(CourseOrderFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, coursePresenterProvider.get());
    return instance;
  }

  private MainCourseDetailFragment injectMainCourseDetailFragment(MainCourseDetailFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, coursePresenterProvider.get());
    return instance;
  }

  private AddCourseFragment injectAddCourseFragment(AddCourseFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, coursePresenterProvider.get());
    return instance;
  }

  private CoachCourseFragment injectCoachCourseFragment(CoachCourseFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, coursePresenterProvider.get());
    return instance;
  }

  private RestFragment injectRestFragment(RestFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, coursePresenterProvider.get());
    return instance;
  }

  private LessonEventRestFragment injectLessonEventRestFragment(LessonEventRestFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, coursePresenterProvider.get());
    return instance;
  }

  private ContactLessonFragment injectContactLessonFragment(ContactLessonFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, coursePresenterProvider.get());
    return instance;
  }

  private SelectCourseMemberFragment injectSelectCourseMemberFragment(SelectCourseMemberFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, coursePresenterProvider.get());
    return instance;
  }

  private QuickCourseFragment injectQuickCourseFragment(QuickCourseFragment instance) {
    FragmentInjector.inject(
        instance, Preconditions.checkNotNull(applicationComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
    FragmentInjector.inject(
        instance, coursePresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build. The setters can be called in any order, and a
   * repeated call replaces the earlier value.
   */
  private static final class CourseComponentBuilder implements CourseComponent.Builder {
    private CourseContract.CourseView courseModule;

    private AppComponent applicationComponent;

    @Override
    public CourseComponent.Builder view(CourseContract.CourseView module) {
      // Rejects null at once with NullPointerException, before build is reached.
      this.courseModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public CourseComponent.Builder appComponent(AppComponent component) {
      this.applicationComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public CourseComponent build() {
      // The AppComponent check runs first, so when both inputs are missing this is the error seen.
      // Example: builder().view(v).build() throws
      // IllegalStateException("com.example.mylibrary.di.component.AppComponent must be set").
      if (applicationComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      if (courseModule == null) {
        throw new IllegalStateException(
            CourseContract.CourseView.class.getCanonicalName() + " must be set");
      }
      // Each build makes a new component with its own memoized model and presenter, so two builds
      // from the same builder do not share a presenter.
      return new DaggerCourseComponent(this);
    }

  }

  /**
   * Adapts AppComponent.getAppManager to a Provider for the model factory. It caches nothing, so
   * each get calls the component again.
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
      // Turns a null from the AppComponent into a NullPointerException here rather than letting
      // null reach the model.
      return Preconditions.checkNotNull(component.getAppManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.getApplication for the model factory only; the inject methods fetch the
   * Application from applicationComponent directly.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(component.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the presenter factory; each get re-reads the handler from the AppComponent and throws
   * NullPointerException if it is null.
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
