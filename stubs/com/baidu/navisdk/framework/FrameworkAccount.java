// Stand-in for the host map app's account and page bridge. The host is absent: its data are the
// fields below (none until set), sharing and pages are only logged.
package com.baidu.navisdk.framework;

import android.os.Bundle;

import com.baidu.navisdk.util.common.LogUtil;

public class FrameworkAccount {
    public static Bundle carOwnerInfo;
    public static int[] navigationContextState;
    /** The host's driving-mode cloud configuration (a JSONObject), or null. */
    public static Object drivingModeCloudConfig;
    public static boolean specVoiceSupported;
    public static boolean userLoggedIn;

    public static Bundle getCarOwnerInfo() {
        return carOwnerInfo;
    }

    public static void share(Bundle content) {
        LogUtil.e("FrameworkAccount", "share " + content);
    }

    public static int[] getNavigationContextState() {
        return navigationContextState;
    }

    public static Object getDrivingModeCloudConfig() {
        return drivingModeCloudConfig;
    }

    public static boolean isSpecVoiceSupported() {
        return specVoiceSupported;
    }

    /** The host pauses its own audio before a voice tip plays; there is none here. */
    public static void prepareVoicePlayback() {
    }

    public static void openPage(int page, Bundle args) {
        LogUtil.e("FrameworkAccount", "openPage " + page + " " + args);
    }

    public static boolean isUserLoggedIn() {
        return userLoggedIn;
    }
}
