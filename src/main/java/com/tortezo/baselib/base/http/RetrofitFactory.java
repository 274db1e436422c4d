/*
 * Hands out API proxies from one cached Retrofit instance, rebuilt whenever BASE_URL no longer
 * matches its base URL. The client sets timeouts, adds a token header read on each request, and
 * uses an optional TLS setup from HttpsUtil. Answers pass through MyGsonConverterFactory, and
 * calls may return RxJava 2 types.
 */
package com.tortezo.baselib.base.http;

import com.google.gson.Gson;
import com.tortezo.baselib.base.http.converter.MyGsonConverterFactory;
import com.tortezo.baselib.base.util.TokenUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the API interfaces of the app's backend. BASE_URL is the setting that points the app at
 * the server (images are served under BASE_IMG_URL); every request carries the stored token in
 * the "token" header.
 */
public class RetrofitFactory {

    public static String BASE_URL = "http://localhost:8080/";
    /**
     * Copies BASE_URL's value at class load, so a later change to BASE_URL does not move this
     * value.
     */
    public static String BASE_IMG_URL = BASE_URL;

    private static Retrofit retrofit;

    public static <T> T getHttpApi(Class<T> service) {
        return retrofit().create(service);
    }

    private static synchronized Retrofit retrofit() {
        // Assigning a new BASE_URL takes effect on the next getHttpApi call; Retrofit rejects a
        // base URL whose path does not end in "/".
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", TokenUtil.instance.getToken()).build()));
            if (HttpsUtil.sSLSocketFactory != null && HttpsUtil.trustManager != null) {
                client.sslSocketFactory(HttpsUtil.sSLSocketFactory, HttpsUtil.trustManager);
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client.build())
                    .addConverterFactory(MyGsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
