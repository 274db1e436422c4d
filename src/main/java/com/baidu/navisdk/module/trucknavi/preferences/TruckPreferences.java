/*
 * Reads and writes the truck's route settings in a private SharedPreferences file named
 * truck_preferences, looked up again through the app context on each call, so nothing is cached
 * and later reads see what setPreferenceFlags stored.
 */
package com.baidu.navisdk.module.trucknavi.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.navisdk.framework.ContextProvider;

/** The truck's route preferences, kept in the app's preferences. */
public class TruckPreferences {
    private static final TruckPreferences INSTANCE = new TruckPreferences();

    public static TruckPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return ContextProvider.getInstance().getContext().getSharedPreferences("truck_preferences", Context.MODE_PRIVATE);
    }

    public int getRouteMode() {
        // 0 when no route mode has been stored yet.
        return preferences().getInt("route_mode", 0);
    }

    public int getPreferenceFlags() {
        return preferences().getInt("preference_flags", 0);
    }

    public void setPreferenceFlags(int flags) {
        // apply() writes to disk in the background, but reads in this process see the new flags at
        // once.
        preferences().edit().putInt("preference_flags", flags).apply();
    }

    /** The default preference that the user chose in the settings, else defaultValue. */
    public int getPreferenceValue(int defaultValue) {
        return preferences().getInt("preference_value", defaultValue);
    }
}
