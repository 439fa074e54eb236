/*
 * Dagger factory for NewsModel: get delegates to provideInstance, which takes an AppManager from
 * the provider and passes it to newNewsModel, so each get builds a new model with no member
 * injection afterwards.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class NewsModel_Factory implements Factory<NewsModel> {
  private final Provider<AppManager> appManagerProvider;

  public NewsModel_Factory(Provider<AppManager> appManagerProvider) {  
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NewsModel get() {  
    return provideInstance(appManagerProvider);
  }

  public static NewsModel provideInstance(Provider<AppManager> appManagerProvider) {  
    return newNewsModel(appManagerProvider.get());
  }

  public static NewsModel_Factory create(Provider<AppManager> appManagerProvider) {  
    return new NewsModel_Factory(appManagerProvider);
  }

  public static NewsModel newNewsModel(AppManager appManager) {  
    return new NewsModel(appManager);
  }
}
