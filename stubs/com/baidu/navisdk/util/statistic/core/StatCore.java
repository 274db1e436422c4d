// Stand-in for the navigation SDK's core statistics, which report to its statistics server: with
// no server, the records are only logged.
package com.baidu.navisdk.util.statistic.core;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.util.common.LogUtil;

public class StatCore {
    private static final StatCore INSTANCE = new StatCore();

    public static StatCore getInstance() {
        return INSTANCE;
    }

    public void addRoutePlanStat(RoutePlanNode start, RoutePlanNode end, String event, String netMode, String extra) {
        LogUtil.e("StatCore", event + " " + start + " -> " + end + " " + netMode + " " + extra);
    }

    public void record(String action, String source, int vehicleId) {
        LogUtil.e("StatCore", action + " " + source + " vehicle " + vehicleId);
    }
}
