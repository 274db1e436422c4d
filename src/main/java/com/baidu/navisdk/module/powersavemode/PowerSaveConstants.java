/*
 * Holds mutable static settings for power saving: a seven-entry boolean array, all true, and two
 * groups of low, mid and high integer thresholds.
 */
package com.baidu.navisdk.module.powersavemode;

public class PowerSaveConstants {
    // Flags
    public static boolean[] flags = new boolean[] {
            true,
            true,
            true,
            true,
            true,
            true,
            true
    };

    // Thresholds
    public static class Thresholds {
        // Low level
        public static class LowThresholds {
            /**
             * Within each group the values rise from low to high, and every value here is below
             * every value in HighThresholds.
             */
            public static int low = 25;
            public static int mid = 38;
            public static int high = 51;
        }

        // High level
        public static class HighThresholds {
            public static int low = 76;
            public static int mid = 102;
            public static int high = 127;
        }
    }
}
