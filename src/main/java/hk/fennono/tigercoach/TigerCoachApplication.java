/*
 * On creation, sets up density scaling, then builds the dependency graph from a module carrying
 * the base URL, an HTTP interceptor and a response error listener, and keeps the result for
 * getAppComponent. Each request error becomes a BaseException whose toast is shown on the main
 * thread. Crash handling and the start-up service are started after the component is built.
 */
package hk.fennono.tigercoach;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.example.mylibrary.base.App;
import com.example.mylibrary.di.component.AppComponent;
import com.example.mylibrary.di.component.DaggerAppComponent;
import com.example.mylibrary.di.module.AppModule;
import com.example.mylibrary.net.exception.BaseException;
import com.example.mylibrary.net.interceptor.HttpInterceptor;
import com.example.mylibrary.net.observer.ExceptionHandler;
import com.example.mylibrary.util.DensityUtils;

import hk.fennono.tigercoach.mvp.crash.CrashHandler;
import hk.fennono.tigercoach.mvp.mode.api.ApiUrls;
import hk.fennono.tigercoach.mvp.service.InitService;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * Builds the AppComponent the framework hands to every screen, then starts the app's start-up work.
 */
public class TigerCoachApplication extends Application implements App {
    /** Setting that points the app at another backend; ApiUrls.BASE_URL when unset. */
    public static final String BASE_URL_PROPERTY = "tigercoach.base_url";

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        DensityUtils.init(this);
        // The base URL is read from system properties each time onCreate runs, so the property
        // must be set before the application is created; otherwise ApiUrls.BASE_URL is used.
        appComponent = DaggerAppComponent.builder()
                .application(this)
                .appModule(new AppModule(System.getProperty(BASE_URL_PROPERTY, ApiUrls.BASE_URL))
                        .addInterceptor(new HttpInterceptor(this))
                        .responseErrorListener(new ResponseErrorListener() {
                            @Override
                            public void handleResponseError(final Context context, Throwable t) {
                                // A new ExceptionHandler is made for each error, bound to the
                                // context the listener receives.
                                final ExceptionHandler handler = new ExceptionHandler(context);
                                // The throwable is converted on the calling thread, and the final
                                // handler and e are captured by the Runnable posted below.
                                final BaseException e = handler.toBaseException(t);
                                // errors arrive on the request's thread; a toast needs the main one
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        handler.showToast(e);
                                    }
                                });
                            }
                        }))
                .build();
        // Started after the component exists, so these run last in onCreate.
        CrashHandler.getInstance().init(this);
        InitService.startInit(this);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
