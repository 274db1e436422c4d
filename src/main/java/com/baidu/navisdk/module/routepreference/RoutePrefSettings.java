package com.baidu.navisdk.module.routepreference;

/** The route preference in force: a set of bits (bit 0: the user's own road preference). */
public class RoutePrefSettings {
    private static final RoutePrefSettings INSTANCE = new RoutePrefSettings();

    private int preferValue;

    public static RoutePrefSettings getInstance() {
        return INSTANCE;
    }

    public int getPreferValue() {
        return preferValue;
    }

    public void setPreference(int preference) {
        preferValue = preference;
    }
}
