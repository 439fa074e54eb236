/*
 * Supplies a Retrofit.Builder with the RxJava 2 call adapter already added. Service methods can
 * then return RxJava types once the rest of the builder is set.
 */
package com.example.mylibrary.di.module;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * A Retrofit builder whose calls return RxJava observables.
 */
public final class RxAdapterModule {
    private RxAdapterModule() {
    }

    public static Factory<Retrofit.Builder> provideRxAdapter() {
        return new Factory<Retrofit.Builder>() {
            @Override
            public Retrofit.Builder get() {
                // Each call builds a new builder, so settings made on one Retrofit do not carry
                // over to the next.
                return new Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            }
        };
    }
}
