package com.ansen.http.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement of the unserved com.ansen.http library: request settings (agent: whether requests
 * may go through a system proxy; timeouts in seconds; commonField: parameters added to every
 * request).
 */
public class HttpConfig {
    public boolean debug;
    public String userAgent = "";
    public boolean agent;
    public String tagName = "HTTPCaller";
    public long connectTimeout = 15;
    public long writeTimeout = 15;
    public long readTimeout = 15;
    public List<NameValuePair> commonField = new ArrayList<>();
}
