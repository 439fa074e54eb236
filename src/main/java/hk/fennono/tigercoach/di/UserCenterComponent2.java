/*
 * Declares a Dagger component that injects the user-center, user-center edit and post-share
 * fragments, drawing on UserCenterModule and AppComponent. All three share one bound
 * CoachInfoContract.CoachInfoView, so the builder needs that view and the AppComponent before
 * build().
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;
import hk.fennono.tigercoach.di2.UserCenterModule;
import hk.fennono.tigercoach.mvp.contract.CoachInfoContract;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CoachPostShareFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterEditFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCenterFragment;

@ActivityScope
@Component(
        modules = {UserCenterModule.class},
        dependencies = com.example.mylibrary.di.component.AppComponent.class


)
public interface UserCenterComponent2 {

  void inject(UserCenterFragment userCenterFragment);

  void inject(UserCenterEditFragment userCenterEditFragment);

  void inject(CoachPostShareFragment postShareFragment);

  @Component.Builder
  interface Builder {

    /**
     * BindsInstance
     * 着这个注解的方法参数将会被绑定到生成的 component 实现里
     * 这样在运行时就可以从外部来设置指定的对象，而不是通过已绑定的依赖图（the bound dependency graph）来创建它们
     */
    @BindsInstance
    Builder userCenterModule(CoachInfoContract.CoachInfoView view);

    /**
     * Provides the dependency whose exposed objects this graph can use; like the view, it must be
     * set before build().
     */
    Builder appComponent(AppComponent appComponent);

    UserCenterComponent2 build();

  }

}
