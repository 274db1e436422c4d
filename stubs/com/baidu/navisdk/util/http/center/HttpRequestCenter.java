// Stand-in for the navigation SDK's request transport to its servers: a plain HTTP GET or form POST
// on a background thread, with the answer handed to the handler on the main thread.
package com.baidu.navisdk.util.http.center;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpRequestCenter {
    private static final HttpRequestCenter INSTANCE = new HttpRequestCenter();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpRequestCenter getInstance() {
        return INSTANCE;
    }

    public void get(String url, Map<String, String> params, HttpResponseHandler handler, Object tag) {
        send(url, params, false, handler);
    }

    /** The parameters go as a form in the body. */
    public void post(String url, Map<String, String> params, HttpResponseHandler handler, Object tag) {
        send(url, params, true, handler);
    }

    private void send(String url, Map<String, String> params, boolean post, HttpResponseHandler handler) {
        if (url == null) {
            mainHandler.post(() -> handler.onFailure(-1, "no address", null));
            return;
        }
        Uri.Builder query = new Uri.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        String form = query.build().getEncodedQuery();
        String target = post || form == null ? url : url + (url.contains("?") ? "&" : "?") + form;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                if (post) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    connection.getOutputStream().write(form == null ? new byte[0] : form.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                boolean ok = code >= 200 && code < 300;
                String body = read(ok ? connection.getInputStream() : connection.getErrorStream());
                connection.disconnect();
                mainHandler.post(() -> {
                    if (ok) {
                        handler.onSuccess(code, body);
                    } else {
                        handler.onFailure(code, body, null);
                    }
                });
            } catch (IOException e) {
                mainHandler.post(() -> handler.onFailure(-1, e.toString(), e));
            }
        }, "HttpRequestCenter").start();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
