package com.gyf.barlibrary;

import android.os.Build;

/**
 * Replacement of the unserved immersion status-bar library: a() the vendor UI version
 * (the build's display id), b() whether it is the vendor UI 3.1.
 */
public final class OSUtils {
    private OSUtils() {
    }

    public static String a() {
        return Build.DISPLAY == null ? "" : Build.DISPLAY;
    }

    public static boolean b() {
        return a().contains("EmotionUI 3.1");
    }
}
