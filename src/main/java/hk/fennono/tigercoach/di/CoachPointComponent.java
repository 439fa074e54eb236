/*
 * Declares a Dagger component that injects the coach-point list, coach-point detail and two
 * month-pager fragments, combining PaperModule's bindings with objects exposed by the AppComponent
 * dependency. A caller sets the coach-point view and the AppComponent on the builder, then calls
 * build(); Dagger requires both before it builds.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;
import hk.fennono.tigercoach.di2.PaperModule;
import hk.fennono.tigercoach.mvp.contract.CoachPointContract;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachPointDetailFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachPointsFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MonthPagerFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.MonthPagerVPFragment;

@ActivityScope
@Component(
        modules = {PaperModule.class},
        dependencies = com.example.mylibrary.di.component.AppComponent.class


)
public interface CoachPointComponent {

  void inject(CoachPointsFragment coachPointsFragment);

  void inject(CoachPointDetailFragment coachPointDetailFragment);

  void inject(MonthPagerFragment monthPagerFragment);

  void inject(MonthPagerVPFragment monthPagerVPFragment);

  @Component.Builder
  interface Builder {

    /**
     * BindsInstance
     * 着这个注解的方法参数将会被绑定到生成的 component 实现里
     * 这样在运行时就可以从外部来设置指定的对象，而不是通过已绑定的依赖图（the bound dependency graph）来创建它们
     */
    @BindsInstance
    Builder coachPointModule(CoachPointContract.CoachPointView view);





    /**
     * Supplies the dependency component whose provision methods this graph may draw from; build()
     * fails if it was never set.
     */
    Builder appComponent(AppComponent appComponent);

    CoachPointComponent build();

  }

}
