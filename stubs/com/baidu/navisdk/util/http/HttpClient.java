// Stand-in for the navigation SDK's server address table: the voice server is absent, so no address
// is known until it is set (a test points a key at its own server).
package com.baidu.navisdk.util.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** HttpUrlManager is the same table under another name. */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    private final Map<String, String> urls = new ConcurrentHashMap<>();

    protected HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void setUrl(String key, String url) {
        urls.put(key, url);
    }

    public String getUrl(String key) {
        return urls.get(key);
    }

    /** A request to the address of the key: its URL, null when the key has none. */
    public String newRequest(String key) {
        return getUrl(key);
    }
}
