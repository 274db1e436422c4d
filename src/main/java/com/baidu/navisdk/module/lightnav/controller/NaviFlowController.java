package com.baidu.navisdk.module.lightnav.controller;

/** The light-navigation flow: whether the last route calculation gave a route to guide along. */
public class NaviFlowController {
    public boolean routeReady;

    public void updateState(boolean routeReady) {
        this.routeReady = routeReady;
    }
}
