package com.baidu.navisdk.util.statistic;

public class PerformStatistics {
    /** Whether the route-planning batch test runs. */
    public static boolean batchTestEnabled = false;
}
