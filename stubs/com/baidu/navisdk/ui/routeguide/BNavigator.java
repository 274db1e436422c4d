// Stand-in for the host's navigator (the guidance page); without the host no route is under guidance.
package com.baidu.navisdk.ui.routeguide;

public class BNavigator {
    private static final BNavigator INSTANCE = new BNavigator();

    public static BNavigator getInstance() {
        return INSTANCE;
    }

    public boolean hasCalcRouteOk() {
        return false;
    }
}
