package com.pgyersdk.util;

import android.content.Context;

import java.io.File;

/**
 * Where the SDK keeps its files.
 */
public final class FileHelper {
    private static final FileHelper INSTANCE = new FileHelper();

    public static FileHelper get() {
        return INSTANCE;
    }

    /** The screenshots' folder in the app's cache, made if missing. */
    public String getImageDir(Context context) {
        File dir = new File(context.getCacheDir(), "pgyer/images");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
