/*
 * Dagger members injector for WelcomeFragment. It holds providers for the Application and the
 * LoginPresenter, and injectMembers gets one value from each and passes them to BaseInjector to
 * store on the fragment.
 */
package hk.fennono.tigercoach.mvp.ui.fragment.user;

import dagger.MembersInjector;

import android.app.Application;

import com.example.mylibrary.base.BaseInjector;

import hk.fennono.tigercoach.mvp.ui.presenter.LoginPresenter;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {

    private final Provider<Application> applicationProvider;

    private final Provider<LoginPresenter> loginPresenterProvider;

    public WelcomeFragment_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<LoginPresenter> loginPresenterProvider
    ) {
        this.applicationProvider = applicationProvider;
        this.loginPresenterProvider = loginPresenterProvider;
    }

    public static MembersInjector<WelcomeFragment> create(
            Provider<Application> applicationProvider, Provider<LoginPresenter> loginPresenterProvider) {
        return new WelcomeFragment_MembersInjector(applicationProvider, loginPresenterProvider);
    }

    @Override
    public void injectMembers(WelcomeFragment instance) {
        injectFields(instance);
    }

    public void injectFields(WelcomeFragment instance) {
        // The application is set before the presenter. Each call asks both providers again, so
        // whether the same presenter is reused depends on the provider's scope.
        BaseInjector.injectApplication(instance, applicationProvider.get());
        BaseInjector.injectPresenter(instance, loginPresenterProvider.get());
    }

}
