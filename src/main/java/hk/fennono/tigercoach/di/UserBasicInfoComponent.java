/*
 * Dagger component, scoped per activity, that injects the basic user info fragment using
 * CoachInfoModule and the objects exposed by AppComponent.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

import hk.fennono.tigercoach.di2.CoachInfoModule;
import hk.fennono.tigercoach.mvp.contract.CoachContract;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserBasicInfoFragment;

@ActivityScope
@Component(modules = CoachInfoModule.class, dependencies = AppComponent.class)
public interface UserBasicInfoComponent {
    void inject(UserBasicInfoFragment fragment);
    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);
        /**
         * The supplied view becomes the graph's CoachView; build needs both it and appComponent.
         */
        @BindsInstance
        Builder view(CoachContract.CoachView view);

        UserBasicInfoComponent build();
    }
}
