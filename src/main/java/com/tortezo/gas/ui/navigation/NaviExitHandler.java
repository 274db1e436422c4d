package com.tortezo.gas.ui.navigation;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;

/**
 * Run when the user leaves the route page: the planned route is dropped.
 */
public class NaviExitHandler {

    public static void handleExit() {
        BaiduNaviManagerFactory.getRouteResultManager().onDestroy();
    }
}
