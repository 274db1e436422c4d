/*
 * Formats an epoch-millisecond time with the first pattern given, or with a fixed year-to-second
 * pattern when none is given. Any further patterns are ignored.
 */
package com.tortezo.gas.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {
    public static String formatTime(long time, String... pattern) {
        SimpleDateFormat dateFormat;
        if (pattern.length < 1) {
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.getDefault());
        } else dateFormat = new SimpleDateFormat(pattern[0], Locale.getDefault());
        return dateFormat.format(time);
    }
}
