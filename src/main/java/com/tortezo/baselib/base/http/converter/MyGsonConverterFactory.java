/*
 * Splits conversion by direction while using one Gson. Answers go to MyGsonResponseBodyConverter
 * with an adapter for the call's body type. Request bodies are handed unchanged to Retrofit's
 * stock GsonConverterFactory.
 */
package com.tortezo.baselib.base.http.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Converter factory of the backend: request bodies are written by Gson, answers are read by
 * MyGsonResponseBodyConverter, which turns a recode other than 200 into HttpApiException.
 */
public final class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final GsonConverterFactory requests;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
        this.requests = GsonConverterFactory.create(gson);
    }

    public static MyGsonConverterFactory create(Gson gson) {
        return new MyGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // type is the body type after the call adapter unwraps it, so an
        // Observable<OrderHistoryData> call gets an adapter for OrderHistoryData.
        return new MyGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Delegating keeps request JSON the same as the stock Gson converter's, with the same Gson
        // settings.
        return requests.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
