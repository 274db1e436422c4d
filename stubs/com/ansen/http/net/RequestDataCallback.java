package com.ansen.http.net;

/**
 * Replacement of the unserved com.ansen.http library: receives a request's parsed answer on the
 * main thread, or null when the request failed or the answer could not be read.
 */
public abstract class RequestDataCallback<T> {
    public void dataCallback(T data) {
    }
}
