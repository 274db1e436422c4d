package com.gyf.barlibrary;

import android.os.Build;

/**
 * Replacement of the unserved immersion status-bar library: the vendor UI version (the build's
 * display id), and whether it is the vendor UI 3.1.
 */
public final class OSUtils {
    private OSUtils() {
    }

    public static String getEMUIVersion() {
        return Build.DISPLAY == null ? "" : Build.DISPLAY;
    }

    public static boolean isEMUI3_1() {
        return getEMUIVersion().contains("EmotionUI 3.1");
    }
}
