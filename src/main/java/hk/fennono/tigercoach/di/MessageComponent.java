/*
 * Declares a Dagger component that injects only MessageFragment, using MessageModule and
 * AppComponent, with the caller's NotifyContract.NotifyView bound into the graph.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;
import hk.fennono.tigercoach.di2.MessageModule;
import hk.fennono.tigercoach.mvp.contract.NotifyContract;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MessageFragment;

@ActivityScope
@Component(
    modules = {MessageModule.class},
    dependencies = com.example.mylibrary.di.component.AppComponent.class
)
public interface MessageComponent {

  void inject(MessageFragment messageFragment);

  @Component.Builder
  interface Builder {

    /**
     * The bound view must be set, along with the AppComponent, before build() succeeds.
     */
    @BindsInstance
    Builder view(NotifyContract.NotifyView messageView);

    Builder appComponent(AppComponent appComponent);

    MessageComponent build();
  }
}
