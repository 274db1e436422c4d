// Stand-in for the host's navigation-result page manager; without the host no result page is up.
package com.baidu.navisdk.naviresult;

public class NaviResultManager {
    private static final NaviResultManager INSTANCE = new NaviResultManager();

    public static NaviResultManager getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return false;
    }
}
