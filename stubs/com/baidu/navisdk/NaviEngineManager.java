// Stand-in for the navigation engine's manager: the engine stand-ins need no start-up, so the
// engine counts as started.
package com.baidu.navisdk;

public class NaviEngineManager {
    private static final NaviEngineManager INSTANCE = new NaviEngineManager();

    public static NaviEngineManager getInstance() {
        return INSTANCE;
    }

    public boolean isEngineInitSuccess() {
        return true;
    }
}
