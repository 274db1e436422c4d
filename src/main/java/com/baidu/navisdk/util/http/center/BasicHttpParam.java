/*
 * Immutable name and value pair. toString joins them as name=value without encoding, so a null
 * part prints as "null".
 */
package com.baidu.navisdk.util.http.center;

public class BasicHttpParam implements HttpParam {
    private final String name;
    private final String value;

    public BasicHttpParam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
