package com.example.mylibrary.injection;

/**
 * Hands out the app's Retrofit services.
 */
public interface AppManager {
    <T> T obtainService(Class<T> service);

    <T> T obtainRetrofitService(Class<T> service);
}
