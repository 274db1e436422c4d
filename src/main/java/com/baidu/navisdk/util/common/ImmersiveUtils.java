package com.baidu.navisdk.util.common;

import android.os.Build;

public class ImmersiveUtils {
    /** Whether pages draw under a translucent status bar: Android 4.4 and later. */
    public static boolean isImmersive() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
