/*
 * Builds, by hand, the object graph for the news fragment. builder() collects an AppComponent and
 * a NewsContract.NewsView, and build() refuses to go on if either is missing. The constructor then
 * wires the providers: an AppManager taken from the AppComponent feeds a cached NewsModel, and
 * that model, together with the view and the RxErrorHandler, feeds a cached NewsPresenter.
 * inject() sets the Application and that presenter on a TigerNewsFragment.
 */
package hk.fennono.tigercoach.di;

import com.example.mylibrary.base.BaseFragmentMembersInjector;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.injection.AppManager;
import hk.fennono.tigercoach.mvp.contract.NewsContract;
import hk.fennono.tigercoach.mvp.mode.model.NewsModel;
import hk.fennono.tigercoach.mvp.mode.model.NewsModel_Factory;
import hk.fennono.tigercoach.mvp.ui.fragment.adver.TigerNewsFragment;
import hk.fennono.tigercoach.mvp.ui.presenter.NewsPresenter;
import hk.fennono.tigercoach.mvp.ui.presenter.NewsPresenterFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsComponent implements TigerNewsComponent {
    private AppComponent appComponent;
    /**
     * DoubleCheck builds the model on the first get() and returns that same instance for the rest
     * of this component's life.
     */
    private Provider<NewsModel> newsModelProvider;
    private Provider<NewsPresenter> newsPresenterProvider;
    private RepositoryManagerProvider repositoryManagerProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<NewsContract.NewsView> newsModule;

    private NewsComponent(Builder builder) {
        initialize(builder);
    }

    public static TigerNewsComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each provider captures the ones built before it. The repository
     * manager must come before the model, and the model, view and error handler must all come
     * before the presenter.
     */
    private void initialize(final Builder builder) {

        this.appComponent = builder.appComponent;
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.newsModelProvider = dagger.internal.DoubleCheck.provider(NewsModel_Factory.create(repositoryManagerProvider));
        this.newsModule = dagger.internal.InstanceFactory.create(builder.tigerNewsModule);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // This is cached like the model, so every fragment injected through this component shares
        // one NewsPresenter.
        this.newsPresenterProvider = dagger.internal.DoubleCheck.provider(NewsPresenterFactory.create((Provider) newsModelProvider, newsModule, rxErrorHandlerProvider));

    }

    @Override
    public void inject(TigerNewsFragment fragment) {
        injectTigerNewsFragment(fragment);
    }

    /**
     * The Application is read from the AppComponent on every call; a null result throws
     * NullPointerException with the message shown. inject() discards the returned fragment.
     */
    private TigerNewsFragment injectTigerNewsFragment(TigerNewsFragment instance) {
        BaseFragmentMembersInjector.setApplication(instance, dagger.internal.Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
        BaseFragmentMembersInjector.setPresenter(instance, newsPresenterProvider.get());
        return instance;
    }


    private static final class Builder implements TigerNewsComponent.Builder {
        private AppComponent appComponent;
        private NewsContract.NewsView tigerNewsModule;

        @Override
        public TigerNewsComponent.Builder appComponent(AppComponent appComponent) {
            return withAppComponent(appComponent);
        }

        @Override
        public TigerNewsComponent.Builder tigerNewsModule(NewsContract.NewsView tigerNewsModule) {
            return withNewsModule(tigerNewsModule);
        }

        @Override
        public TigerNewsComponent build() {
            // Each setter already rejects null, so these checks only catch a setter that was never
            // called, and they throw IllegalStateException naming the missing type.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            if (tigerNewsModule == null) {
                throw new IllegalStateException(NewsContract.NewsView.class.getCanonicalName() + " must be set");
            }
            return new NewsComponent(this);
        }

        public Builder withNewsModule(NewsContract.NewsView tigerNewsModule) {
            this.tigerNewsModule = dagger.internal.Preconditions.checkNotNull(tigerNewsModule);
            return this;
        }

        public Builder withAppComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Asks the AppComponent for its AppManager on each get(), with no caching, and throws
     * NullPointerException if the result is null.
     */
    private static class RepositoryManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.getAppManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
