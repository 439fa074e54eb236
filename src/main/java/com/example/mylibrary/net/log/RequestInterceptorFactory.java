/*
 * Builds RequestInterceptor instances from three providers, in the shape of a Dagger Factory. Each
 * get() makes a new interceptor and fills its handler, logger and level through
 * RequestInterceptorMembersInjector's static setters, asking each provider once. create is the
 * static entry point, and newRequestInterceptor gives an instance with no fields set.
 */
package com.example.mylibrary.net.log;

import com.example.mylibrary.net.ResponseHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RequestInterceptorFactory implements Factory<RequestInterceptor> {
    private final Provider<ResponseHandler> handlerProvider;
    private final Provider<RequestLogger> loggerProvider;
    private final Provider<RequestInterceptor.Level> levelProvider;

    public RequestInterceptorFactory(Provider<ResponseHandler> handlerProvider, Provider<RequestLogger> loggerProvider, Provider<RequestInterceptor.Level> levelProvider) {
        this.handlerProvider = handlerProvider;
        this.loggerProvider = loggerProvider;
        this.levelProvider = levelProvider;
    }

    @Override
    public RequestInterceptor get() {
        return provideInstance(this.handlerProvider, this.loggerProvider, this.levelProvider);
    }

    /**
     * A null handler from the provider is stored as is, and intercept then returns the response
     * unchanged.
     */
    public static RequestInterceptor provideInstance(Provider<ResponseHandler> handlerProvider, Provider<RequestLogger> loggerProvider, Provider<RequestInterceptor.Level> levelProvider) {
        RequestInterceptor instance = new RequestInterceptor();
        RequestInterceptorMembersInjector.injectResponseHandler(instance, handlerProvider.get());
        RequestInterceptorMembersInjector.injectLogger(instance, loggerProvider.get());
        RequestInterceptorMembersInjector.injectLevel(instance, levelProvider.get());
        return instance;
    }

    public static RequestInterceptorFactory create(Provider<ResponseHandler> handlerProvider, Provider<RequestLogger> loggerProvider, Provider<RequestInterceptor.Level> levelProvider) {
        return new RequestInterceptorFactory(handlerProvider, loggerProvider, levelProvider);
    }

    /**
     * With level left null, intercept skips all logging and never touches the null logger, so
     * calls pass through unlogged.
     */
    public static RequestInterceptor newRequestInterceptor() {
        return new RequestInterceptor();
    }
}
