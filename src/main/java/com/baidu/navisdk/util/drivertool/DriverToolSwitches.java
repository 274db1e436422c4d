package com.baidu.navisdk.util.drivertool;

/** Switches of the driver test tool: whether it is on, and whether it records map frames. */
public class DriverToolSwitches {
    public static boolean enabled = false;
    public static boolean recording = false;

    /** Switching the tool off also stops recording. */
    public static void setEnabled(boolean on) {
        enabled = on;
        if (!on) {
            recording = false;
        }
    }
}
