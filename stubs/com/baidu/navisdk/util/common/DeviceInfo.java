// Stand-in for the navigation engine's device information: the device id (Android id) and the
// host app's version name.
package com.baidu.navisdk.util.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.baidu.navisdk.framework.ContextProvider;

public class DeviceInfo {

    public static String getCuid() {
        Context context = ContextProvider.getInstance().getContext();
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersionName() {
        Context context = ContextProvider.getInstance().getContext();
        try {
            String name = context == null ? null
                    : context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
