package com.baidu.navisdk.util.http.center;

/** BasicHttpParam under the name its callers use here. */
public class HttpKeyValue extends BasicHttpParam {

    public HttpKeyValue(String name, String value) {
        super(name, value);
    }
}
