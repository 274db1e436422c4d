// Stand-in for the navigation engine's native device API: the device's OS version and model.
package com.baidu.navisdk.vi;

import android.os.Build;

public class VDeviceAPI {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneType() {
        return Build.MODEL;
    }
}
