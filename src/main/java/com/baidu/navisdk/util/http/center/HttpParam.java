package com.baidu.navisdk.util.http.center;

/** One name and value of a request's parameters. */
public interface HttpParam {
    String getName();

    String getValue();
}
