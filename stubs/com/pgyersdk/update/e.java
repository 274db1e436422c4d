package com.pgyersdk.update;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.Utils;

/**
 * Part of the update service's stand-in: hands a downloaded package to the system's installer.
 */
public final class e {
    private e() {
    }

    public static void b(Uri apk) {
        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive");
        Utils.getApp().startActivity(install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
