/*
 * Declares a Dagger component that injects the login and welcome fragments from LoginModule and
 * AppComponent, with the caller-supplied HomeContract.HomeView bound as the view type for both.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;
import hk.fennono.tigercoach.di2.LoginModule;
import hk.fennono.tigercoach.mvp.contract.HomeContract;
import hk.fennono.tigercoach.mvp.ui.fragment.user.LoginFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.user.WelcomeFragment;

@ActivityScope
@Component(
    modules = {LoginModule.class},
    dependencies = com.example.mylibrary.di.component.AppComponent.class
)
public interface LoginComponent {

  void inject(LoginFragment loginFragment);

  void inject(WelcomeFragment welcomeFragment);

  @Component.Builder
  interface Builder {

    /**
     * Required binding: build() fails if no view was given.
     */
    @BindsInstance
    Builder view(HomeContract.HomeView homeView);

    Builder appComponent(AppComponent appComponent);

    LoginComponent build();
  }
}
