package com.ansen.http.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of the unserved com.ansen.http library: request settings.
 * a debug switch, b user agent, c whether requests may go through a system proxy, d log tag,
 * e/f/g connect/write/read timeouts in seconds, h parameters added to every request.
 */
public class HttpConfig {
    public boolean a;
    public String b = "";
    public boolean c;
    public String d = "HTTPCaller";
    public long e = 15;
    public long f = 15;
    public long g = 15;
    public List<NameValuePair> h = new ArrayList<>();
}
