package com.baidu.navisdk.module.routeresultbase.view.support.module.routetab;

/** What the host hands a route tab bar to hear of its tabs. */
public interface TabCallback {
}
