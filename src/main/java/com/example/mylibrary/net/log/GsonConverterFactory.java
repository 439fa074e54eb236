/*
 * Retrofit converter factory that builds a Gson type adapter for each declared body type and wraps
 * it in GsonRequestConverter or GsonResponseConverter. The factory's Gson shapes the adapters and
 * the request writing, while the response converter runs its envelope check with its own default
 * Gson.
 */
package com.example.mylibrary.net.log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory<T> extends Converter.Factory {
    public static GsonConverterFactory createDefault() {
        return create(new Gson());
    }

    /**
     * A null Gson is rejected at creation, so later adapter lookups cannot fail on it.
     */
    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }


    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }


    /**
     * The adapter covers the whole declared type, which must therefore describe the entire
     * response JSON and not only its Data part.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit
    ) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestConverter<>(gson, adapter);
    }
}
