package com.baidu.navisdk.util.common;

import java.util.Locale;

/** Distance and duration texts, and an empty-text test. */
public class DistanceFormatter {

    /** The language of the texts. UNIT holds the same values under its callers' name. */
    public enum DistanceUnit {
        ZH
    }

    public static final class UNIT {
        public static final DistanceUnit ZH = DistanceUnit.ZH;

        private UNIT() {
        }
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** Appends a duration: 3700 s gives "1小时1分钟", 90000 s "1天1小时", under a minute "1分钟". */
    public static void format(int seconds, DistanceUnit unit, StringBuffer out) {
        int minutes = Math.max(seconds, 60) / 60;
        int days = minutes / 1440;
        int hours = minutes % 1440 / 60;
        minutes %= 60;
        if (days > 0) {
            out.append(days).append("天");
        }
        if (hours > 0) {
            out.append(hours).append("小时");
        }
        if (days == 0 && minutes > 0) {
            out.append(minutes).append("分钟");
        }
    }

    /** Appends a distance: under 1000 m in metres ("850米"), else in km with one decimal ("1.2公里"). */
    public static void formatDistance(int meters, DistanceUnit unit, StringBuffer out) {
        if (meters < 1000) {
            out.append(Math.max(meters, 0)).append("米");
        } else {
            out.append(String.format(Locale.US, "%.1f", meters / 1000.0)).append("公里");
        }
    }
}
