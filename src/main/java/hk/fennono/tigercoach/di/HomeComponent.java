/*
 * Dagger component, scoped per activity, that injects six fragments, from home and settings to
 * phone and course screens, using UserModule and the objects exposed by AppComponent.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

import hk.fennono.tigercoach.di2.UserModule;
import hk.fennono.tigercoach.mvp.contract.UserSettingContract;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CourseSettingFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.HomeFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.PhonePreBindFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.PhoneVerfyFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.SettingFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.user.AdverFragment;

@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);
    void inject(SettingFragment settingFragment);
    void inject(PhonePreBindFragment fragment);
    void inject(PhoneVerfyFragment fragment);
    /**
     * Dagger picks this method by the AdverFragment parameter type; the parameter name plays no
     * part.
     */
    void inject(AdverFragment settingFragment);
    void inject(CourseSettingFragment fragment);
    @Component.Builder
    interface Builder {
    	HomeComponent build();
        Builder appComponent(AppComponent appComponent);
        /**
         * Every fragment here receives the one UserSettingView given to this builder, which must
         * be set, together with appComponent, before build.
         */
        @BindsInstance Builder view(UserSettingContract.UserSettingView view);
    }
}
