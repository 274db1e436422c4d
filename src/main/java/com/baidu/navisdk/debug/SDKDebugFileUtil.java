/*
 * Holds one shared instance whose synchronized addCoreLog first writes each line to LogUtil.e and
 * then appends it to the file, so lines appended from several threads do not interleave.
 */
package com.baidu.navisdk.debug;

import android.content.Context;

import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.util.common.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Appends the SDK's core log lines to sdk_debug/core.log in the app's files. */
public class SDKDebugFileUtil {
    private static final SDKDebugFileUtil INSTANCE = new SDKDebugFileUtil();

    public static SDKDebugFileUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void addCoreLog(String tag, String msg) {
        LogUtil.e(tag, msg);
        Context context = ContextProvider.getInstance().getContext();
        // Without a context from ContextProvider the line goes only to the log.
        if (context == null) {
            return;
        }
        File dir = new File(context.getFilesDir(), "sdk_debug");
        // Creates the folder on first use; if that fails, the line is dropped.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        // The true argument opens the file for appending, and the try block closes it even when
        // the write fails.
        try (FileWriter writer = new FileWriter(new File(dir, "core.log"), true)) {
            writer.write(System.currentTimeMillis() + " " + tag + msg + "\n");
        } catch (IOException e) {
            LogUtil.printException("SDKDebugFileUtil", e);
        }
    }
}
