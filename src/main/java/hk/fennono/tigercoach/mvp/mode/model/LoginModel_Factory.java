/*
 * Dagger factory for LoginModel: get delegates to provideInstance, which takes an AppManager from
 * the provider and passes it to newLoginModel, so each get builds a new model with no member
 * injection afterwards.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import dagger.internal.Factory;

import com.example.mylibrary.injection.AppManager;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
  private final Provider<AppManager> appManagerProvider;

  public LoginModel_Factory(Provider<AppManager> appManagerProvider) {  
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public LoginModel get() {  
    return provideInstance(appManagerProvider);
  }

  public static LoginModel provideInstance(Provider<AppManager> appManagerProvider) {  
    return newLoginModel(appManagerProvider.get());
  }

  public static LoginModel_Factory create(Provider<AppManager> appManagerProvider) {  
    return new LoginModel_Factory(appManagerProvider);
  }

  public static LoginModel newLoginModel(AppManager appManager) {  
    return new LoginModel(appManager);
  }
}
