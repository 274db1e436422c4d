/*
 * Envelope read from every response: recode is the status (the converter accepts only 200), msg
 * the error text, data the payload. toString leaves out token.
 */
package com.tortezo.baselib.base.http;

public class BaseResponse<T> {

    public int recode = 0;

    public String msg;

    public T data;

    public String token;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "recode=" + recode +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
