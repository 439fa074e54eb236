/*
 * Implements the root component by wiring provider objects: the builder collects an Application
 * and an AppModule, the constructor runs initialize once, and initialize creates one memoizing
 * provider per binding. Earlier providers are passed into later factories, so the graph is linked
 * before anything is built. Objects are constructed lazily on the first get() of a provider, and
 * each later get() returns that same instance. As a result every getter and every injected
 * activity shares one object per binding for the component's lifetime, and inject writes the
 * shared AppDelegate and Lifecycle into a BaseActivity.
 */
package com.example.mylibrary.di.component;

import android.app.Application;
import android.support.v4.app.FragmentManager;

import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.base.BaseMembersInjector;
import com.example.mylibrary.di.module.AppModule;
import com.example.mylibrary.di.module.CacheBuilderModule;
import com.example.mylibrary.di.module.CacheFileModule;
import com.example.mylibrary.di.module.CacheFolderModule;
import com.example.mylibrary.di.module.CacheModule;
import com.example.mylibrary.di.module.CacheServiceModule;
import com.example.mylibrary.di.module.CommonDataModule;
import com.example.mylibrary.di.module.CookieJarModule;
import com.example.mylibrary.di.module.DiskCacheModule;
import com.example.mylibrary.di.module.ExecutorServiceModule;
import com.example.mylibrary.di.module.FragmentCallbacksModule;
import com.example.mylibrary.di.module.GlobalModule;
import com.example.mylibrary.di.module.GsonBuilderModule;
import com.example.mylibrary.di.module.GsonConverterModule;
import com.example.mylibrary.di.module.GsonModule;
import com.example.mylibrary.di.module.InterceptorsModule;
import com.example.mylibrary.di.module.LogConfigModule;
import com.example.mylibrary.di.module.LogLevelModule;
import com.example.mylibrary.di.module.LoggerBuilderModule;
import com.example.mylibrary.di.module.NetConfigModule;
import com.example.mylibrary.di.module.OkHttpBuilderModule;
import com.example.mylibrary.di.module.OkHttpClientModule;
import com.example.mylibrary.di.module.RepositoryModule;
import com.example.mylibrary.di.module.ResponseErrorListenerModule;
import com.example.mylibrary.di.module.RetrofitModule;
import com.example.mylibrary.di.module.RxAdapterModule;
import com.example.mylibrary.di.module.RxCacheBuilderModule;
import com.example.mylibrary.di.module.RxErrorHandlerModule;
import com.example.mylibrary.injection.AppDelegate;
import com.example.mylibrary.injection.AppDelegateFactory;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.injection.AppManagerFactory;
import com.example.mylibrary.injection.AppManagerImpl;
import com.example.mylibrary.injection.DataSource;
import com.example.mylibrary.injection.RepositoryManager;
import com.example.mylibrary.injection.RepositoryManagerFactory;
import com.example.mylibrary.injection.cache.Cache;
import com.example.mylibrary.injection.lifecycle.Handler;
import com.example.mylibrary.injection.lifecycle.HandlerFactory;
import com.example.mylibrary.injection.lifecycle.Lifecycle;
import com.example.mylibrary.injection.lifecycle.LifecycleFactory;
import com.example.mylibrary.net.ResponseHandler;
import com.example.mylibrary.net.image.loader.ImageLoader2;
import com.example.mylibrary.net.http.service.NetService;
import com.example.mylibrary.net.http.service.NetServiceFactory;
import com.example.mylibrary.net.log.RequestInterceptor;
import com.example.mylibrary.net.log.RequestInterceptorFactory;
import com.example.mylibrary.net.log.RequestLogger;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Wraps the builder's Application as a constant provider so that factories needing the
     * Application can depend on it like any other binding.
     */
    private Provider<Application> applicationProvider;
    private Provider<DataSource> commonDataProvider;
    private Provider<RepositoryModule.LoggerBuilder> loggerBuilderProvider;
    private Provider<Retrofit.Builder> rxAdapterProvider;
    private Provider<RepositoryModule.ConverterFactory> gsonConverterProvider;
    private Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    private Provider<ResponseHandler> netConfigProvider;
    private Provider<RequestLogger> logConfigProvider;
    private Provider<RequestInterceptor.Level> logLevelProvider;
    private Provider<RequestInterceptor> requestInterceptorProvider;
    private Provider<List<Interceptor>> interceptorsProvider;
    private Provider<ExecutorService> executorServiceProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<HttpUrl> cookieJarProvider;
    private Provider<GlobalModule.GsonBuilder> gsonBuilderProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<RepositoryModule.RxCacheBuilder> rxCacheBuilderProvider;
    private Provider<File> cacheFileProvider;
    private Provider<File> cacheFolderProvider;
    private Provider<io.rx_cache2.internal.RxCache> diskCacheProvider;
    private Provider<Cache.Builder> cacheBuilderProvider;
    private Provider<AppManagerImpl> appManagerProvider;
    private Provider<ResponseErrorListener> responseErrorListenerProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ImageLoader2> imageLoaderProvider;
    private Provider<NetService> netServiceProvider;
    private Provider<Cache<String, Object>> cacheProvider;
    private Provider<RepositoryManager> repositoryManagerProvider;
    private Provider<List<FragmentManager.FragmentLifecycleCallbacks>> fragmentCallbacksProvider;
    private Provider<AppDelegate> appDelegateProvider;
    private Provider<Handler> handlerProvider;
    private Provider<Lifecycle> lifecycleProvider;
    /**
     * Kept separately so getApplication can return the bound instance without going through a
     * provider.
     */
    private Application application;

    /**
     * Private: instances are made only through DaggerBuilder.build, which has already rejected a
     * missing Application or AppModule.
     */
    private DaggerAppComponent(DaggerBuilder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new DaggerBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DaggerBuilder builder) {
        this.application = builder.application;
        this.applicationProvider = InstanceFactory.create(builder.application);
        // DoubleCheck.provider memoizes: the wrapped factory runs on the first get() and its
        // result is returned for every later call, which gives the singleton behaviour the
        // component's scope needs.
        this.commonDataProvider = DoubleCheck.provider(CommonDataModule.provideCommonData(applicationProvider));
        this.loggerBuilderProvider = DoubleCheck.provider(LoggerBuilderModule.provideLoggerBuilder(builder.appModule));
        this.rxAdapterProvider = DoubleCheck.provider(RxAdapterModule.provideRxAdapter());
        this.gsonConverterProvider = DoubleCheck.provider(GsonConverterModule.provideGsonConverter(builder.appModule));
        this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderModule.provideOkHttpBuilder());
        this.netConfigProvider = DoubleCheck.provider(NetConfigModule.provideNetConfig(builder.appModule));
        this.logConfigProvider = DoubleCheck.provider(LogConfigModule.provideLogConfig(builder.appModule));
        this.logLevelProvider = DoubleCheck.provider(LogLevelModule.provideLogLevel(builder.appModule));
        // Needs the net config, log config and log level providers assigned just above.
        this.requestInterceptorProvider =
                DoubleCheck.provider(
                        RequestInterceptorFactory.create(netConfigProvider, logConfigProvider, logLevelProvider));
        this.interceptorsProvider = DoubleCheck.provider(InterceptorsModule.provideInterceptors(builder.appModule));
        this.executorServiceProvider =
                DoubleCheck.provider(ExecutorServiceModule.provideExecutorService(builder.appModule));
        // Combines the builder, the request interceptor, the extra interceptor list, net config,
        // executor and Gson converter. The same executorServiceProvider is returned by
        // getExecutorService, so the client factory and callers get one ExecutorService.
        this.okHttpClientProvider =
                DoubleCheck.provider(
                        OkHttpClientModule.provideOkHttpClient(
                                applicationProvider,
                                gsonConverterProvider,
                                okHttpBuilderProvider,
                                (Provider) requestInterceptorProvider,
                                interceptorsProvider,
                                netConfigProvider,
                                executorServiceProvider));
        this.cookieJarProvider = DoubleCheck.provider(CookieJarModule.provideCookieJar(builder.appModule));
        this.gsonBuilderProvider = DoubleCheck.provider(GsonBuilderModule.provideGsonBuilder(builder.appModule));
        this.gsonProvider = DoubleCheck.provider(GsonModule.provideGson(applicationProvider, gsonBuilderProvider));
        // Depends on the OkHttpClient and Gson providers, so the first get() here also builds the
        // client and Gson if they do not exist yet.
        this.retrofitProvider =
                DoubleCheck.provider(
                        RetrofitModule.provideRetrofit(
                                applicationProvider,
                                loggerBuilderProvider,
                                rxAdapterProvider,
                                okHttpClientProvider,
                                cookieJarProvider,
                                gsonProvider));
        this.rxCacheBuilderProvider =
                DoubleCheck.provider(RxCacheBuilderModule.provideRxCacheBuilder(builder.appModule));
        this.cacheFileProvider =
                DoubleCheck.provider(CacheFileModule.provideCacheFile(builder.appModule, applicationProvider));
        // The folder is derived from the cache file provider, so both resolve from the same File
        // that getCacheFile returns.
        this.cacheFolderProvider =
                DoubleCheck.provider(CacheFolderModule.provideCacheFolder(cacheFileProvider));
        // The disk cache needs the RxCache builder, the cache folder and Gson, so its first get()
        // resolves that whole chain.
        this.diskCacheProvider =
                DoubleCheck.provider(
                        DiskCacheModule.provideDiskCache(
                                applicationProvider, rxCacheBuilderProvider, cacheFolderProvider, gsonProvider));
        this.cacheBuilderProvider =
                DoubleCheck.provider(CacheBuilderModule.provideCacheBuilder(builder.appModule, applicationProvider));
        // AppManagerImpl is built from Retrofit, the disk cache, the Application and the cache
        // builder. For example, the first getAppManager call builds Retrofit, which in turn builds
        // OkHttpClient, its request interceptor and Gson; later calls reuse all of them.
        this.appManagerProvider =
                DoubleCheck.provider(
                        AppManagerFactory.create(
                                retrofitProvider, diskCacheProvider, applicationProvider, cacheBuilderProvider));
        this.responseErrorListenerProvider =
                DoubleCheck.provider(
                        ResponseErrorListenerModule.provideResponseErrorListener(builder.appModule));
        this.rxErrorHandlerProvider =
                DoubleCheck.provider(
                        RxErrorHandlerModule.provideRxErrorHandler(
                                applicationProvider, responseErrorListenerProvider));
        this.imageLoaderProvider =
                DoubleCheck.provider(CacheServiceModule.provideCacheService(builder.appModule));
        this.netServiceProvider =
                DoubleCheck.provider(NetServiceFactory.create(imageLoaderProvider));
        // Shares cacheBuilderProvider with getCacheBuilder, so the Cache is made from the same
        // Builder instance that getter returns.
        this.cacheProvider =
                DoubleCheck.provider(CacheModule.provideCache(cacheBuilderProvider));
        this.repositoryManagerProvider = DoubleCheck.provider(RepositoryManagerFactory.create());
        this.fragmentCallbacksProvider = DoubleCheck.provider(FragmentCallbacksModule.provideFragmentCallbacks());
        // The AppDelegate gathers the data source, Application, cache, repository manager and
        // fragment callbacks; within this class it is read only by injectBase.
        this.appDelegateProvider =
                DoubleCheck.provider(
                        AppDelegateFactory.create(
                                commonDataProvider,
                                applicationProvider,
                                cacheProvider,
                                (Provider) repositoryManagerProvider,
                                fragmentCallbacksProvider));
        this.handlerProvider = DoubleCheck.provider(HandlerFactory.create());
        // The Lifecycle takes the memoized Handler, so every Lifecycle request is served by the
        // same Handler-backed instance.
        this.lifecycleProvider =
                DoubleCheck.provider(
                        LifecycleFactory.create(handlerProvider));
    }

    @Override
    public Application getApplication() {
        // Returns the field, not applicationProvider.get(); both hold the builder's instance.
        return application;
    }

    @Override
    public DataSource getLegacyService() {
        // The first call builds the DataSource from the Application, and later calls return that
        // same object.
        return commonDataProvider.get();
    }

    @Override
    public AppManager getAppManager() {
        return appManagerProvider.get();
    }

    @Override
    public RxErrorHandler getRxErrorHandler() {
        return rxErrorHandlerProvider.get();
    }

    @Override
    public NetService getNetService() {
            // The NetService is created from the ImageLoader2 provider on first use and reused
            // afterwards.
            return netServiceProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClientProvider.get();
    }

    @Override
    public Gson getGson() {
        return gsonProvider.get();
    }

    @Override
    public File getCacheFile() {
        return cacheFileProvider.get();
    }

    @Override
    public Cache<String, Object> getCache() {
        return cacheProvider.get();
    }

    @Override
    public Cache.Builder getCacheBuilder() {
        return cacheBuilderProvider.get();
    }

    @Override
    public ExecutorService getExecutorService() {
        return executorServiceProvider.get();
    }

    @Override
    public void inject(BaseActivity baseActivity) {
        // The return value of injectBase is dropped; injection works through its side effects on
        // the activity.
        injectBase(baseActivity);
    }

    private BaseActivity injectBase(BaseActivity baseActivity) {
        // Both values are memoized, so every activity injected by this component receives the same
        // AppDelegate and Lifecycle objects.
        BaseMembersInjector.injectAppDelegate(baseActivity, appDelegateProvider.get());
        BaseMembersInjector.injectLifecycle(baseActivity, lifecycleProvider.get());
        return baseActivity;
    }

    /**
     * Collects the two required inputs; setters may be called repeatedly, and the last non-null
     * value wins.
     */
    private static final class DaggerBuilder implements Builder {
        private AppModule appModule;
        private Application application;

        @Override
        public DaggerBuilder appModule(AppModule appModule) {
            // The interface method delegates to the public setter so that both names apply the
            // same null check.
            return setAppModule(appModule);
        }

        @Override
        public DaggerBuilder application(Application application) {
            return setApplication(application);
        }

        @Override
        public AppComponent build() {
            // Checked in order, so with neither input set the message names AppModule first.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        public DaggerBuilder setAppModule(AppModule appModule) {
            // checkNotNull throws NullPointerException at once on null, so build can only see null
            // for an input that was never set.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public DaggerBuilder setApplication(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
