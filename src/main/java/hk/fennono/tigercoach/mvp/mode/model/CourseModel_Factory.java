/*
 * Dagger factory that builds CourseModel in two steps: provideInstance calls the constructor with
 * an AppManager, then passes an Application to CourseModel_MembersInjector.injectApp, so the app
 * field is filled before the instance is returned. get delegates to provideInstance, so each get
 * builds a new model; create and newCourseModel are the static entry points.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import android.app.Application;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class CourseModel_Factory implements Factory<CourseModel> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> appProvider;

  public CourseModel_Factory(Provider<AppManager> appManagerProvider, Provider<Application> appProvider) {  
    this.appManagerProvider = appManagerProvider;
    this.appProvider = appProvider;
  }

  @Override
  public CourseModel get() {  
    return provideInstance(appManagerProvider, appProvider);
  }

  public static CourseModel provideInstance(Provider<AppManager> appManagerProvider, Provider<Application> appProvider) {  
    // Construction has to come first because injectApp writes into the existing instance; skipping
    // the next line would leave app unset.
    CourseModel instance = newCourseModel(appManagerProvider.get());
    CourseModel_MembersInjector.injectApp(instance, appProvider.get());
    return instance;
  }

  public static CourseModel_Factory create(Provider<AppManager> appManagerProvider, Provider<Application> appProvider) {  
    return new CourseModel_Factory(appManagerProvider, appProvider);
  }

  public static CourseModel newCourseModel(AppManager appManager) {  
    return new CourseModel(appManager);
  }
}
