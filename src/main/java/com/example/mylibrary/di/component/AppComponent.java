/*
 * Declares the singleton-scoped Dagger root component built from the global, repository and app
 * modules. Its provision methods expose shared app-wide objects such as the HTTP client, Gson,
 * caches and executor, and inject fills a BaseActivity's members. Instances come from the nested
 * Builder, which must receive an Application and an AppModule before build.
 */
package com.example.mylibrary.di.component;

import android.app.Application;

import com.example.mylibrary.base.BaseActivity;
import com.example.mylibrary.di.module.AppModule;
import com.example.mylibrary.di.module.GlobalModule;
import com.example.mylibrary.di.module.RepositoryModule;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.injection.DataSource;
import com.example.mylibrary.injection.cache.Cache;
import com.example.mylibrary.net.http.service.NetService;
import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.ExecutorService;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

/**
 * 应用的根注入器
 */
@Singleton
@Component(modules = {
        GlobalModule.class,
        RepositoryModule.class,
        AppModule.class,
})
public interface AppComponent {

    Application getApplication();

    @Deprecated
    DataSource getLegacyService();

    AppManager getAppManager();

    RxErrorHandler getRxErrorHandler();

    NetService getNetService();

    void inject(BaseActivity baseActivity);

    OkHttpClient getOkHttpClient();

    Gson getGson();

    File getCacheFile();

    Cache<String, Object> getCache();

    Cache.Builder getCacheBuilder();

    ExecutorService getExecutorService();

    /**
     * 建造者
     */
    @Component.Builder
    interface Builder {

        /**
         * The Application is bound directly as an instance rather than supplied by a module, so
         * any binding that depends on Application receives this object.
         */
        @BindsInstance
        Builder application(Application application);

        /**
         * Required: the generated builder's build() rejects a missing AppModule.
         */
        Builder appModule(AppModule appModule);

        AppComponent build();
    }
}
