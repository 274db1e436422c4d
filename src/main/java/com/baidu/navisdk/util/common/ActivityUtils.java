package com.baidu.navisdk.util.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class ActivityUtils {

    /** Opens the system page that lets the user allow this app to write system settings. */
    public static void startWriteSettingsActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }

    /** The same page, under the name other callers use. */
    public static void openWriteSettings(Activity activity, int requestCode) {
        startWriteSettingsActivity(activity, requestCode);
    }
}
