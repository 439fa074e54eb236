/*
 * Builds a new Lifecycle on each get(), wrapping whatever Handler the provider returns. create()
 * is the static form of the constructor.
 */
package com.example.mylibrary.injection.lifecycle;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LifecycleFactory implements Factory<Lifecycle> {
    private final Provider<Handler> handlerProvider;

    public LifecycleFactory(Provider<Handler> handlerProvider) {
        this.handlerProvider = handlerProvider;
    }

    @Override
    public Lifecycle get() {
        // The handler is fetched per call, so sharing depends on the provider.
        return new Lifecycle(handlerProvider.get());
    }

    public static LifecycleFactory create(Provider<Handler> handlerProvider) {
        return new LifecycleFactory(handlerProvider);
    }
}
