/*
 * Declares a Dagger component that injects TigerNewsFragment from NewsModule and the AppComponent
 * dependency.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;
import hk.fennono.tigercoach.di2.NewsModule;
import hk.fennono.tigercoach.mvp.contract.NewsContract;
import hk.fennono.tigercoach.mvp.ui.fragment.adver.TigerNewsFragment;

@ActivityScope
@Component(
    modules = {NewsModule.class},
    dependencies = com.example.mylibrary.di.component.AppComponent.class
)
public interface TigerNewsComponent {

  void inject(TigerNewsFragment tigerNewsFragment);

  @Component.Builder
  interface Builder {

    /**
     * Despite its name, this setter binds the news view instance itself, not a module; build()
     * fails if it is skipped.
     */
    @BindsInstance
    Builder tigerNewsModule(NewsContract.NewsView newsView);

    Builder appComponent(AppComponent appComponent);

    TigerNewsComponent build();

  }

}
