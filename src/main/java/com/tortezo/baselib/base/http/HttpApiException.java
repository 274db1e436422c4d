package com.tortezo.baselib.base.http;

import java.io.IOException;

/**
 * A server answer whose recode is not 200 (status = recode, message = msg), or an answer that
 * could not be read (status -1). HttpSubscribe takes status 500 as an expired token.
 */
public class HttpApiException extends IOException {
    private final int status;

    public HttpApiException(String message, int status) {
        super(message);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
