/*
 * Builds a new map of app and device fields on each call from the context held by PgyerProvider:
 * package name and version from the package manager, device data from Build and Settings.Secure,
 * and screen size from the display metrics. Any failure, such as a missing package entry, is
 * thrown to the caller.
 */
package com.pgyersdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.pgyersdk.PgyerProvider;

import java.util.HashMap;

/**
 * The fields that every request of the SDK sends: the app and the device it runs on.
 */
public final class DeviceParams {
    private DeviceParams() {
    }

    public static HashMap<String, String> get() throws Exception {
        Context context = PgyerProvider.context;
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        HashMap<String, String> params = new HashMap<>();
        params.put("packageName", context.getPackageName());
        // String.valueOf turns a null versionName or ANDROID_ID into the text "null" rather than a
        // null map value.
        params.put("versionName", String.valueOf(info.versionName));
        params.put("versionCode", String.valueOf(info.versionCode));
        params.put("deviceId", String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("model", Build.MODEL);
        params.put("osVersion", Build.VERSION.RELEASE);
        // A 1080 by 2340 pixel screen gives "1080*2340".
        params.put("resolution", metrics.widthPixels + "*" + metrics.heightPixels);
        return params;
    }
}
