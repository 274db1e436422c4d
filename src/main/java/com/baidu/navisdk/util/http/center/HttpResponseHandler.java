package com.baidu.navisdk.util.http.center;

/** The answer to a request, handed over on the main thread. */
public abstract class HttpResponseHandler {

    public abstract void onSuccess(int statusCode, String content);

    public abstract void onFailure(int statusCode, String message, Throwable error);
}
