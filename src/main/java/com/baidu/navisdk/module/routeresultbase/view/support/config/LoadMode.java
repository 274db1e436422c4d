package com.baidu.navisdk.module.routeresultbase.view.support.config;

/** When a route-result module is loaded: with the page, or on first use. */
public enum LoadMode {
    INVALID,
    NORMAL_BUSINESS_MODULE,
    LAZY_BUSINESS_MODE
}
