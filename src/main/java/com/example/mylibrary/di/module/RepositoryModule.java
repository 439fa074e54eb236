package com.example.mylibrary.di.module;

import android.content.Context;

import dagger.Module;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Configuration hooks of the network repository.
 */
@Module
public abstract class RepositoryModule {

    /** Adjusts the Retrofit builder before the app's Retrofit is made. */
    public interface LoggerBuilder {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    /** Adjusts the OkHttp builder before the app's client is made. */
    public interface ConverterFactory {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    /** Configuration of the disk cache. */
    public interface RxCacheBuilder {
    }
}
