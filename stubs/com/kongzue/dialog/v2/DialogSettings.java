package com.kongzue.dialog.v2;

/**
 * Replacement of the unserved com.kongzue.dialog.v2 library: the global dialog settings that the
 * app writes (use_blur: blur switch, style: dialog style). The dialogs here are plain platform
 * dialogs.
 */
public final class DialogSettings {
    public static boolean use_blur = true;
    public static int style = 0;

    private DialogSettings() {
    }
}
