/*
 * Collects the app's network and cache settings through chained setters, then hands them to the
 * factory classes of this package through package-private getters. Getters whose value was not set
 * fall back to a default: the application's cache directory, a GlideImageLoader, the EMPTY
 * listener or log level NONE. The interceptor list is the same mutable list the factories read, so
 * an interceptor added after a client is built reaches no client. The Retrofit, OkHttp and Gson
 * hooks returned here change nothing, leaving those objects as the factories build them.
 */
package com.example.mylibrary.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.example.mylibrary.config.Constants;
import com.example.mylibrary.image.GlideImageLoader;
import com.example.mylibrary.net.ResponseHandler;
import com.example.mylibrary.net.image.loader.ImageLoader2;
import com.example.mylibrary.net.log.RequestInterceptor;
import com.example.mylibrary.net.log.RequestLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dagger.Module;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import timber.log.Timber;

/**
 * The app's configuration of the framework: base URL, interceptors, error listener, logging and
 * cache. Unset values keep the framework's defaults.
 */
@Module
public class AppModule {
    private final HttpUrl baseUrl;
    private final List<Interceptor> interceptors = new ArrayList<>();
    private ResponseErrorListener responseErrorListener = ResponseErrorListener.EMPTY;
    private ResponseHandler responseHandler;
    private RequestInterceptor.Level logLevel = RequestInterceptor.Level.NONE;
    private File cacheFile;
    private ImageLoader2 imageLoader;

    public AppModule(String baseUrl) {
        // A null argument selects Constants.BASE_URL; HttpUrl.parse returns null for a string it
        // cannot parse, so baseUrl is then null.
        this.baseUrl = HttpUrl.parse(baseUrl == null ? Constants.BASE_URL : baseUrl);
    }

    /**
     * Interceptors keep the order of these calls, and OkHttpClientModule adds them all before its
     * request interceptor.
     */
    public AppModule addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public AppModule responseErrorListener(ResponseErrorListener listener) {
        this.responseErrorListener = listener;
        return this;
    }

    public AppModule responseHandler(ResponseHandler handler) {
        this.responseHandler = handler;
        return this;
    }

    public AppModule logLevel(RequestInterceptor.Level level) {
        this.logLevel = level;
        return this;
    }

    public AppModule cacheFile(File cacheFile) {
        this.cacheFile = cacheFile;
        return this;
    }

    public AppModule imageLoader(ImageLoader2 imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    HttpUrl baseUrl() {
        return baseUrl;
    }

    List<Interceptor> interceptors() {
        return interceptors;
    }

    ResponseErrorListener responseErrorListener() {
        return responseErrorListener;
    }

    /**
     * Null unless responseHandler was called; NetConfigModule passes that null on as it is.
     */
    @Nullable
    ResponseHandler responseHandler() {
        return responseHandler;
    }

    RequestInterceptor.Level logLevel() {
        return logLevel;
    }

    /**
     * The application is read only when no cacheFile was set, to fall back to its getCacheDir.
     */
    File cacheFile(Application application) {
        return cacheFile != null ? cacheFile : application.getCacheDir();
    }

    ImageLoader2 imageLoader() {
        // With no loader set, each call makes a new GlideImageLoader, so two calls do not share
        // one.
        return imageLoader != null ? imageLoader : new GlideImageLoader();
    }

    ExecutorService executorService() {
        // A new cached thread pool on every call; OkHttpClientModule wraps it in the client's
        // Dispatcher.
        return Executors.newCachedThreadPool();
    }

    RequestLogger requestLogger() {
        return TIMBER_LOGGER;
    }

    RepositoryModule.LoggerBuilder retrofitConfig() {
        return new RepositoryModule.LoggerBuilder() {
            @Override
            public void configRetrofit(Context context, retrofit2.Retrofit.Builder builder) {
            }
        };
    }

    RepositoryModule.ConverterFactory okHttpConfig() {
        return new RepositoryModule.ConverterFactory() {
            @Override
            public void configOkhttp(Context context, okhttp3.OkHttpClient.Builder builder) {
            }
        };
    }

    GlobalModule.GsonBuilder gsonConfig() {
        return new GlobalModule.GsonBuilder() {
            @Override
            public void configGson(Context context, com.google.gson.GsonBuilder builder) {
            }
        };
    }

    RepositoryModule.RxCacheBuilder rxCacheConfig() {
        return new RepositoryModule.RxCacheBuilder() {
        };
    }

    /**
     * Writes one Timber debug line per request or response under the Constants.LOG_PREFIX tag:
     * requests show method and URL, responses show status code, URL and time in milliseconds, and
     * the body variants append the body text. Header, segmentList and message are not written.
     */
    private static final RequestLogger TIMBER_LOGGER = new RequestLogger() {
        @Override
        public void logRequest(Request request) {
            Timber.tag(Constants.LOG_PREFIX).d("%s %s", request.method(), request.url());
        }

        @Override
        public void logResponse(long tookMs, boolean isSuccessful, int statusCode, String header,
                                List<String> segmentList, String message, String url) {
            Timber.tag(Constants.LOG_PREFIX).d("%d %s (%d ms)", statusCode, url, tookMs);
        }

        @Override
        public void logRequestWithBody(Request request, String bodyString) {
            Timber.tag(Constants.LOG_PREFIX).d("%s %s %s", request.method(), request.url(), bodyString);
        }

        @Override
        public void logResponseWithBody(long tookMs, boolean isSuccessful, int statusCode, String header,
                                        MediaType contentType, String responseBodeString,
                                        List<String> segmentList, String message, String url) {
            Timber.tag(Constants.LOG_PREFIX).d("%d %s (%d ms) %s", statusCode, url, tookMs, responseBodeString);
        }
    };
}
