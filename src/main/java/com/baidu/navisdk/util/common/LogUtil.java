package com.baidu.navisdk.util.common;

import android.util.Log;

import java.util.List;

/**
 * The SDK's log, written to Android's log under the caller's tag. Code that builds costly log
 * text checks LOGGABLE first.
 */
public class LogUtil {
    public static boolean LOGGABLE = true;

    public static void e(String tag, String msg) {
        if (LOGGABLE) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void printException(String tag, Throwable t) {
        if (LOGGABLE) {
            Log.e(tag, String.valueOf(t), t);
        }
    }

    /** The stack of the calling thread, one frame a line. */
    public static String getCallStack() {
        return Log.getStackTraceString(new Throwable("call stack"));
    }

    /** Logs a list one element a line, after a line naming the method and what the list is. */
    public static void printList(String tag, String method, String what, List<?> list) {
        if (!LOGGABLE) {
            return;
        }
        e(tag, method + ": " + what + ", size = " + (list == null ? 0 : list.size()));
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                e(tag, method + ": [" + i + "] " + list.get(i));
            }
        }
    }
}
