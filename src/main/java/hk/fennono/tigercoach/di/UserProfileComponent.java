/*
 * Dagger component, scoped per activity, that injects the work, shape, certificate, gym,
 * honor-manager and certificate-manager fragments using UserHonorCerShapeModule and the objects
 * exposed by AppComponent.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.di.component.AppComponent;

import dagger.BindsInstance;
import dagger.Component;

import hk.fennono.tigercoach.di2.UserHonorCerShapeModule;
import hk.fennono.tigercoach.mvp.contract.CoachWorkContract;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CertificateFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.GymFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCertificateManagerFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserHonorManagerFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserShapeFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserWorkFragment;

@ActivityScope
@Component(modules = UserHonorCerShapeModule.class, dependencies = AppComponent.class)
public interface UserProfileComponent {
    /**
     * All six fragments are injected against the single CoachWorkView bound by the builder.
     */
    void inject(UserWorkFragment fragment);
    void inject(UserShapeFragment fragment);
    void inject(CertificateFragment fragment);
    void inject(GymFragment fragment);
    void inject(UserHonorManagerFragment fragment);
    void inject(UserCertificateManagerFragment fragment);
    @Component.Builder
    interface Builder {
    	UserProfileComponent build();
        Builder appComponent(AppComponent appComponent);
        /**
         * Binds the given view as CoachWorkView; build must follow both this and appComponent, or
         * Dagger reports the missing one.
         */
        @BindsInstance Builder view(CoachWorkContract.CoachWorkView view);
    }
}
