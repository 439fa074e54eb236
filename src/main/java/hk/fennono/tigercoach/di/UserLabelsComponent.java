/*
 * Declares a Dagger component that injects UserLabelsFragment, combining UserLabelsModule with the
 * AppComponent dependency.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;
import hk.fennono.tigercoach.di2.UserLabelsModule;
import hk.fennono.tigercoach.mvp.contract.LabelContract;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserLabelsFragment;

@ActivityScope
@Component(
    modules = {UserLabelsModule.class},
    dependencies = com.example.mylibrary.di.component.AppComponent.class
)
public interface UserLabelsComponent {

  void inject(UserLabelsFragment userLabelsFragment);

  @Component.Builder
  interface Builder {

    /**
     * Despite the module-style name, this binds the caller's label view instance; both it and the
     * AppComponent are needed before build() succeeds.
     */
    @BindsInstance
    Builder userLabelsModule(LabelContract.LabelView userLabelView);

    Builder appComponent(AppComponent appComponent);

    UserLabelsComponent build();
  }
}
