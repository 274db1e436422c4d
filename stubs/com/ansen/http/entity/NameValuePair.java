package com.ansen.http.entity;

/**
 * Replacement of the unserved com.ansen.http library: one request parameter (a name, b value).
 */
public class NameValuePair {
    public String a;
    public String b;

    public NameValuePair(String name, String value) {
        a = name;
        b = value;
    }
}
