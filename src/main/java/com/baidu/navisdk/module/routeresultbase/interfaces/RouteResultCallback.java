package com.baidu.navisdk.module.routeresultbase.interfaces;

/** What a route-result view reports to its page. */
public interface RouteResultCallback {
}
