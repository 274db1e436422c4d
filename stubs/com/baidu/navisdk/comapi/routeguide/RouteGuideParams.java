// Stand-in for the navigation engine's route-guide parameters: the guide mode (0 outside guidance).
package com.baidu.navisdk.comapi.routeguide;

public class RouteGuideParams {
    public static int routeGuideMode = 0;

    public static int getRouteGuideMode() {
        return routeGuideMode;
    }
}
