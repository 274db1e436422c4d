package com.baidu.navisdk.debug;

/** Debug switches of the SDK. */
public class DebugFlags {
    /** Factory mode, switched on by its keyword in the search box. */
    public static boolean isFactoryMode = false;
}
