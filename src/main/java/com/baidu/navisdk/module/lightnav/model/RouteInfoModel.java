package com.baidu.navisdk.module.lightnav.model;

/** The routes of light navigation: how many there are, and the counts of the main and the two other routes. */
public class RouteInfoModel {
    public int routeCount;
    public int mainRouteCount;
    public int[] otherRouteCounts = new int[2];

    public int getRouteCount() {
        return routeCount;
    }

    public int getMainRouteCount() {
        return mainRouteCount;
    }

    public int[] getOtherRouteCounts() {
        return otherRouteCounts;
    }
}
