/*
 * Sends GET or POST requests through the shared HttpRequestCenter and turns each answer into a
 * VoiceHttpCallback call. The handler here reads the server's JSON. Report, publish and revoke
 * build their form parameters from name and value pairs. Publish and revoke do not take a
 * callback; their answers go out as a PublishResultEvent through the MessageCenter.
 */
package com.baidu.navisdk.ui.navivoice.utils;

import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.ui.navivoice.model.PublishResultEvent;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;
import com.baidu.navisdk.util.http.HttpUrlManager;
import com.baidu.navisdk.util.http.center.BasicHttpParam;
import com.baidu.navisdk.util.http.center.HttpParam;
import com.baidu.navisdk.util.http.center.HttpParamUtils;
import com.baidu.navisdk.util.http.center.HttpRequestCenter;
import com.baidu.navisdk.util.http.center.HttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests to the voice server. It answers {"errno": 0, "data": ...}: the callback gets the data's
 * text on errno 0, else the whole answer (or the transport's error).
 */
public class VoiceHttpUtils {

    public interface VoiceHttpCallback {
        void onSuccess(String data);

        void onFailure(String response);
    }

    public static void get(String url, VoiceHttpCallback callback) {
        get(url, callback, null);
    }

    public static void get(String url, VoiceHttpCallback callback, List<HttpParam> params) {
        // The parameter list is turned into the map that the request center expects, and the
        // callback is wrapped by handler.
        HttpRequestCenter.getInstance().get(url, HttpParamUtils.toParamMap(params), handler(callback), null);
    }

    public static void post(String url, VoiceHttpCallback callback, List<HttpParam> params) {
        // Same as get, but sent as a POST with the parameters.
        HttpRequestCenter.getInstance().post(url, HttpParamUtils.toParamMap(params), handler(callback), null);
    }

    /** A request to the address that HttpClient.newRequest gave. */
    public static void request(String request, VoiceHttpCallback callback, List<HttpParam> params) {
        get(request, callback, params);
    }

    public static void report(VoiceItemDataBean item, String reason, VoiceHttpCallback callback) {
        // The item's id and the reason are posted as the form fields id and reason.
        post(HttpUrlManager.getInstance().getUrl("voiceReport"), callback,
                params("id", item.getId(), "reason", reason));
    }

    /** Publishes the voice to the category; the answer is posted as a PublishResultEvent. */
    public static void updateStatus(String voiceId, int categoryId) {
        // categoryId is sent as its decimal text, for example 3 becomes "3".
        post(HttpUrlManager.getInstance().getUrl("voicePublish"), publishCallback(true, voiceId),
                params("id", voiceId, "category_id", String.valueOf(categoryId)));
    }

    /** Cancels the voice's publication; the answer is posted as a PublishResultEvent. */
    public static void revoke(String voiceId) {
        // Only the id is sent; the event this produces has isPublish false.
        post(HttpUrlManager.getInstance().getUrl("voicePublishCancel"), publishCallback(false, voiceId), params("id", voiceId));
    }

    /**
     * Both outcomes become a PublishResultEvent for the same voice and action, so listeners on the
     * MessageCenter tell a publish from a revoke by isPublish and tell success apart by its
     * success flag.
     */
    private static VoiceHttpCallback publishCallback(final boolean isPublish, final String voiceId) {
        return new VoiceHttpCallback() {
            @Override
            public void onSuccess(String data) {
                MessageCenter.getInstance().post(new PublishResultEvent(isPublish, true, data, voiceId));
            }

            @Override
            public void onFailure(String response) {
                MessageCenter.getInstance().post(new PublishResultEvent(isPublish, false, response, voiceId));
            }
        };
    }

    /**
     * Takes names and values in turn, so ("id", "7", "reason", "x") gives two params; an odd count
     * would read past the end.
     */
    private static List<HttpParam> params(String... namesAndValues) {
        List<HttpParam> params = new ArrayList<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.add(new BasicHttpParam(namesAndValues[i], namesAndValues[i + 1]));
        }
        return params;
    }

    /**
     * Turns a transport answer into exactly one callback call.
     */
    private static HttpResponseHandler handler(final VoiceHttpCallback callback) {
        return new HttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) {
                try {
                    JSONObject answer = new JSONObject(content);
                    // A missing errno counts as -1, so an answer without it is a failure.
                    if (answer.optInt("errno", -1) == 0) {
                        // optString returns the data's JSON text, for example
                        // {"errno":0,"data":{"a":1}} gives "{\"a\":1}"; missing data gives "".
                        callback.onSuccess(answer.optString("data"));
                        return;
                    }
                } catch (JSONException e) {
                    // not the server's answer: a failure
                }
                // Reached for a nonzero errno and for text that is not JSON; the callback gets the
                // whole body.
                callback.onFailure(content);
            }

            @Override
            public void onFailure(int statusCode, String message, Throwable error) {
                // A transport failure passes only the message, not the status code or the error.
                callback.onFailure(message);
            }
        };
    }
}
