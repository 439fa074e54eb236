/*
 * Fills the injected fields of an existing RequestInterceptor from three providers. injectMembers
 * takes one value from each provider and assigns it through the static setters, which
 * RequestInterceptorFactory also calls directly when it builds instances. The setters write the
 * interceptor's package-visible fields, which is why this class sits in the same package.
 */
package com.example.mylibrary.net.log;

import com.example.mylibrary.net.ResponseHandler;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RequestInterceptorMembersInjector implements MembersInjector<RequestInterceptor> {
    private final Provider<ResponseHandler> handlerProvider;
    private final Provider<RequestLogger> loggerProvider;
    private final Provider<RequestInterceptor.Level> levelProvider;

    public RequestInterceptorMembersInjector(Provider<ResponseHandler> handlerProvider, Provider<RequestLogger> loggerProvider, Provider<RequestInterceptor.Level> levelProvider) {
        this.handlerProvider = handlerProvider;
        this.loggerProvider = loggerProvider;
        this.levelProvider = levelProvider;
    }

    @Override
    public void injectMembers(RequestInterceptor instance) {
        injectResponseHandler(instance, this.handlerProvider.get());
        injectLogger(instance, this.loggerProvider.get());
        injectLevel(instance, this.levelProvider.get());
    }

    public static MembersInjector<RequestInterceptor> create(Provider<ResponseHandler> handlerProvider, Provider<RequestLogger> loggerProvider, Provider<RequestInterceptor.Level> levelProvider) {
        return new RequestInterceptorMembersInjector(handlerProvider, loggerProvider, levelProvider);
    }

    public static void injectResponseHandler(RequestInterceptor instance, ResponseHandler handler) {
        instance.responseHandler = handler;
    }

    public static void injectLogger(RequestInterceptor instance, RequestLogger logger) {
        instance.logger = logger;
    }

    /**
     * A null level is accepted, and intercept then logs nothing.
     */
    public static void injectLevel(RequestInterceptor instance, RequestInterceptor.Level level) {
        instance.level = level;
    }

}
