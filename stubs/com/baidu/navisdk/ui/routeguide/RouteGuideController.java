// Stand-in for the host's route-guide page controller; without the host there is no guide state to reset.
package com.baidu.navisdk.ui.routeguide;

public class RouteGuideController {
    private static final RouteGuideController INSTANCE = new RouteGuideController();

    public static RouteGuideController getInstance() {
        return INSTANCE;
    }

    public void reset() {
    }
}
