/*
 * Dagger factory for LessonModel: get delegates to provideInstance, which takes an AppManager from
 * the provider and passes it to newLessonModel, so every get builds a new model. No member
 * injection follows, since LessonModel has no injected fields.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class LessonModel_Factory implements Factory<LessonModel> {
  private final Provider<AppManager> appManagerProvider;

  public LessonModel_Factory(Provider<AppManager> appManagerProvider) {  
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LessonModel get() {  
    return provideInstance(appManagerProvider);
  }

  public static LessonModel provideInstance(Provider<AppManager> appManagerProvider) {  
    return newLessonModel(appManagerProvider.get());
  }

  public static LessonModel_Factory create(Provider<AppManager> appManagerProvider) {  
    return new LessonModel_Factory(appManagerProvider);
  }

  public static LessonModel newLessonModel(AppManager appManager) {  
    return new LessonModel(appManager);
  }
}
