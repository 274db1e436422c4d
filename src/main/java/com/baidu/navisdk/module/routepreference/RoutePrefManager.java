package com.baidu.navisdk.module.routepreference;

/** The route sort that the user chose; its name shows on the route-sort entrance. */
public class RoutePrefManager {
    private static final RoutePrefManager INSTANCE = new RoutePrefManager();

    /** Null until a sort is chosen. */
    public String routeSortName;

    public static RoutePrefManager getInstance() {
        return INSTANCE;
    }

    public String getRouteSortName() {
        return routeSortName;
    }
}
