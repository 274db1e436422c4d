// Stand-in for the navigation SDK's event statistics, which report to its statistics server: with
// no server, the events are only logged.
package com.baidu.navisdk.comapi.statistics;

import com.baidu.navisdk.util.common.LogUtil;

public class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId, String label) {
        LogUtil.e("StatisticsManager", eventId + " " + label);
    }
}
