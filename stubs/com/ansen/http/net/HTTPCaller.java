package com.ansen.http.net;

import android.os.Handler;
import android.os.Looper;

import com.ansen.http.entity.HttpConfig;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Replacement of the unserved com.ansen.http library: the shared caller with its settings, HTTP
 * client, calls by address, cache control and JSON parser.
 * MyHttpResponseHandler parses an answer into the given class and hands it to the callback on
 * the main thread.
 */
public class HTTPCaller {
    public static HTTPCaller instance;

    public OkHttpClient client;
    public Map<String, Call> requestHandleMap;
    public CacheControl cacheControl;
    public Gson gson;
    public HttpConfig httpConfig;

    public class MyHttpResponseHandler<T> implements Callback {
        private final Class<T> clazz;
        private final RequestDataCallback<T> callback;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public MyHttpResponseHandler(Class<T> clazz, String url, RequestDataCallback<T> callback) {
            this.clazz = clazz;
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            deliver(null);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            T data = null;
            try {
                if (response.isSuccessful() && response.body() != null) {
                    data = gson.fromJson(response.body().string(), clazz);
                }
            } catch (RuntimeException ignored) {
                // an answer that is not the expected JSON counts as no data
            } finally {
                response.close();
            }
            deliver(data);
        }

        private void deliver(T data) {
            mainHandler.post(() -> callback.dataCallback(data));
        }
    }
}
