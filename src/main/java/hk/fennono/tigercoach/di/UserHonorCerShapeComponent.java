/*
 * Implements UserProfileComponent by wiring providers by hand, so that six profile fragments
 * (certificate manager, honor manager, shape, work, gym and certificate) receive their application
 * and a presenter. The nested Builder collects an AppComponent and a CoachWorkView; build() passes
 * it to the private constructor, whose initialize() chains providers: AppComponent getters feed a
 * memoized model, which together with the view, error handler and HTTP client feeds a memoized
 * presenter. Because the presenter provider is memoized per component, every fragment injected
 * through one component instance shares one presenter and one view. UserWorkFragment alone also
 * receives a memoized RxPermissions built from the view.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.base.BaseFragmentMembersInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import hk.fennono.tigercoach.di.module.UserHonorCerShapeModule_ProvideRxPermissionsFactory;
import hk.fennono.tigercoach.mvp.contract.CoachWorkContract;
import hk.fennono.tigercoach.mvp.mode.model.UserHonorCerShapeModel;
import hk.fennono.tigercoach.mvp.mode.model.UserHonorCerShapeModel_Factory;
import hk.fennono.tigercoach.mvp.ui.fragment.home.CertificateFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.GymFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserCertificateManagerFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserHonorManagerFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserWorkFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserShapeFragment;
import hk.fennono.tigercoach.mvp.ui.fragment.home.UserWorkFragmentMembersInjector;
import hk.fennono.tigercoach.mvp.ui.presenter.UserHonorCerShapePresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.UserHonorCerShapePresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/**
 * Generated component implementation that wires the user honor, certificate and shape fragments.
 */
public final class UserHonorCerShapeComponent implements UserProfileComponent {
    /**
     * Kept after initialize() because each inject method calls getApplication() on it at injection
     * time rather than caching the result.
     */
    private AppComponent appComponent;
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Wrapped in DoubleCheck, so at most one model is created per component.
     */
    private Provider<UserHonorCerShapeModel> userHonorCerShapeModelProvider;
    /**
     * Always yields the single view supplied to the builder.
     */
    private Provider<CoachWorkContract.CoachWorkView> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private OkHttpClientProvider okHttpClientProvider;
    /**
     * One presenter per component instance, shared by all six fragments.
     */
    private Provider<UserHonorCerShapePresenter> userHonorCerShapePresenterProvider;
    private Provider<RxPermissions> rxPermissionsProvider;

    /**
     * Only reached through Builder.build(), which has already rejected a missing AppComponent or
     * view.
     */
    private UserHonorCerShapeComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh, empty builder exposed through the interface type; callers must set both
     * values before build().
     */
    public static UserProfileComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is created before the factories that take it, since create()
     * receives the field's current value and a line placed earlier would capture null. For
     * example, the presenter line needs the model, view, error-handler and HTTP-client providers
     * assigned above it.
     */
    private void initialize(Builder builder) {
        appComponent = builder.appComponent;
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        // DoubleCheck defers creation to the first get() and returns that same model on every
        // later call.
        userHonorCerShapeModelProvider = DoubleCheck.provider(UserHonorCerShapeModel_Factory.create(repositoryManagerProvider));
        viewProvider = InstanceFactory.create(builder.view);
        // These two adapters query AppComponent on every get() and do not cache.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        okHttpClientProvider = new OkHttpClientProvider(builder.appComponent);
        // The presenter is memoized, so the fragments below all get the same instance wired to the
        // one bound view.
        userHonorCerShapePresenterProvider = DoubleCheck.provider(UserHonorCerShapePresenterFactory.create((Provider) userHonorCerShapeModelProvider, viewProvider, rxErrorHandlerProvider, okHttpClientProvider));
        // RxPermissions is built from the view provider and memoized, so it is created only when
        // UserWorkFragment is first injected.
        rxPermissionsProvider = DoubleCheck.provider(UserHonorCerShapeModule_ProvideRxPermissionsFactory.create(viewProvider));
    }

    /**
     * Each public inject override delegates to a private method that fills the fragment's fields
     * and returns it; the return value is unused here.
     */
    @Override
    public void inject(UserCertificateManagerFragment fragment) {
        injectUserCertificateManagerFragment(fragment);
    }

    @Override
    public void inject(UserHonorManagerFragment fragment) {
        injectUserHonorManagerFragment(fragment);
    }

    @Override
    public void inject(UserShapeFragment userShapeFragment) {
        injectUserShapeFragment(userShapeFragment);
    }

    @Override
    public void inject(UserWorkFragment fragment) {
        injectUserWorkFragment(fragment);
    }

    @Override
    public void inject(GymFragment fragment) {
        injectGymFragment(fragment);
    }

    @Override
    public void inject(CertificateFragment fragment) {
        injectCertificateFragment(fragment);
    }

    /**
     * Sets the application first, then the presenter; a null application from AppComponent throws
     * NullPointerException with the given message instead of leaving the field empty.
     */
    private UserCertificateManagerFragment injectUserCertificateManagerFragment(UserCertificateManagerFragment fragment) {
        BaseFragmentMembersInjector.injectApplication(fragment,
                Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
        // The first get() across any fragment creates the presenter, and with it the model; later
        // injections reuse both.
        BaseFragmentMembersInjector.injectPresenter(fragment, userHonorCerShapePresenterProvider.get());
        return fragment;
    }

    private UserHonorManagerFragment injectUserHonorManagerFragment(UserHonorManagerFragment fragment) {
        BaseFragmentMembersInjector.injectApplication(fragment,
                Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentMembersInjector.injectPresenter(fragment, userHonorCerShapePresenterProvider.get());
        return fragment;
    }

    private UserShapeFragment injectUserShapeFragment(UserShapeFragment userShapeFragment) {
        BaseFragmentMembersInjector.injectApplication(userShapeFragment, Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentMembersInjector.injectPresenter(userShapeFragment, userHonorCerShapePresenterProvider.get());
        return userShapeFragment;
    }

    private UserWorkFragment injectUserWorkFragment(UserWorkFragment fragment) {
        BaseFragmentMembersInjector.injectApplication(fragment,
                Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentMembersInjector.injectPresenter(fragment, userHonorCerShapePresenterProvider.get());
        // Only UserWorkFragment receives permissions, so only this path triggers creation of the
        // RxPermissions instance.
        UserWorkFragmentMembersInjector.setPermissions(fragment, rxPermissionsProvider.get());
        return fragment;
    }

    private GymFragment injectGymFragment(GymFragment fragment) {
        BaseFragmentMembersInjector.injectApplication(fragment,
                Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentMembersInjector.injectPresenter(fragment, userHonorCerShapePresenterProvider.get());
        return fragment;
    }

    private CertificateFragment injectCertificateFragment(CertificateFragment fragment) {
        BaseFragmentMembersInjector.injectApplication(fragment,
                Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentMembersInjector.injectPresenter(fragment, userHonorCerShapePresenterProvider.get());
        return fragment;
    }

    /**
     * Adapts AppComponent.getOkHttpClient() to a raw Provider; each get() re-reads and null-checks
     * the client.
     */
    private static class OkHttpClientProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return okHttpClient();
        }

        OkHttpClientProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public OkHttpClient okHttpClient() {
            return Preconditions.checkNotNull(appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the RxErrorHandler exposed by AppComponent.
     */
    private static class RxErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return rxErrorHandler();
        }

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public RxErrorHandler rxErrorHandler() {
            return Preconditions.checkNotNull(appComponent.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Despite the provider's name, get() returns the AppManager from AppComponent, null-checked on
     * each call; this is what the model factory receives.
     */
    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return repositoryManager();
        }

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public AppManager repositoryManager() {
            return Preconditions.checkNotNull(appComponent.getAppManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the two required inputs; setters reject null right away via checkNotNull, while
     * build() reports any input that was never set.
     */
    private static final class Builder implements UserProfileComponent.Builder {
        private AppComponent appComponent;
        private CoachWorkContract.CoachWorkView view;

        @Override
        public UserProfileComponent.Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }

        @Override
        public UserProfileComponent.Builder view(CoachWorkContract.CoachWorkView view) {
            return setView(view);
        }

        @Override
        public UserProfileComponent build() {
            // Checked in this order, so when both are missing the message names AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null) {
                throw new IllegalStateException(CoachWorkContract.CoachWorkView.class.getCanonicalName() + " must be set");
            }
            return new UserHonorCerShapeComponent(this);
        }

        /**
         * Returns this builder so calls can chain; the interface methods above forward here.
         */
        public Builder setView(CoachWorkContract.CoachWorkView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
