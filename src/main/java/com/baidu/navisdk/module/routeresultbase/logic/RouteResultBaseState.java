package com.baidu.navisdk.module.routeresultbase.logic;

/** Base of a route-result page's state. */
public class RouteResultBaseState {
}
