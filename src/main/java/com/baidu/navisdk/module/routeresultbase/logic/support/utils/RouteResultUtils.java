package com.baidu.navisdk.module.routeresultbase.logic.support.utils;

import com.baidu.navisdk.module.routeresult.RouteResultPageController;
import com.baidu.navisdk.module.routeresult.logic.RouteResultLogic;

public class RouteResultUtils {
    /** How the car route-result page was entered; 0 before the page has its state. */
    public static int getEntryType() {
        RouteResultPageController page = RouteResultPageController.sInstance;
        RouteResultLogic logic = page == null ? null : page.logic;
        return logic == null || logic.getParams() == null ? 0 : logic.getParams().entryType;
    }
}
