package com.kongzue.dialog.v2;

/**
 * Replacement of the unserved com.kongzue.dialog.v2 library: the global dialog settings that the
 * app writes (a: blur switch, d: dialog style). The dialogs here are plain platform dialogs.
 */
public final class DialogSettings {
    public static boolean a = true;
    public static int d = 0;

    private DialogSettings() {
    }
}
