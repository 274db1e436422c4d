package com.ansen.http.entity;

/**
 * Replacement of the unserved com.ansen.http library: one request parameter.
 */
public class NameValuePair {
    public String name;
    public String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
