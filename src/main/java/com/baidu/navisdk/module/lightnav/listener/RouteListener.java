package com.baidu.navisdk.module.lightnav.listener;

/** Hears route events: 0 browse on, 1 browse off, 2 route calculated (a Bundle with its outcome). */
public interface RouteListener {
    void onRouteEvent(int eventType, Object object);
}
