/*
 * Reads and writes the motorbike's plate fields and route-preference values in the private
 * SharedPreferences file "motor_preferences", taking the context from ContextProvider. The
 * singleton holds no state of its own: each call fetches the preferences again. Every write goes
 * through apply(), so it returns before the data reaches disk, while later reads in the same
 * process already see the new values.
 */
package com.baidu.navisdk.module.motorbike.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.navisdk.framework.ContextProvider;

/** The motorbike's saved plate and route preferences, kept in the app's preferences. */
public class MotorPreferences {
    private static final MotorPreferences INSTANCE = new MotorPreferences();

    public static MotorPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return ContextProvider.getInstance().getContext().getSharedPreferences("motor_preferences", Context.MODE_PRIVATE);
    }

    public String getSavedPlateInfo() {
        return preferences().getString("plate", "");
    }

    public String getSavedPlateRegion() {
        return preferences().getString("plate_region", "");
    }

    public int getSavedPlateType() {
        // Returns -1 when no type was saved, the same value RoutePreference uses for an unknown
        // plate type.
        return preferences().getInt("plate_type", -1);
    }

    public String getSavedPlateExtra() {
        return preferences().getString("plate_extra", "");
    }

    public void savePlateInfo(String plate, String region, int type, String extra) {
        // All four plate keys are committed together in one edit, so readers never see a mix of
        // old and new plate fields.
        preferences().edit().putString("plate", plate).putString("plate_region", region)
                .putInt("plate_type", type).putString("plate_extra", extra).apply();
    }

    public void setAvoidTolls(boolean avoid) {
        preferences().edit().putBoolean("avoid_tolls", avoid).apply();
    }

    public int getRoutePreferenceFlags() {
        // Returns 0, meaning no preference bits set, when nothing was saved.
        return preferences().getInt("route_preference_flags", 0);
    }

    public void setRoutePreferenceFlags(int flags) {
        preferences().edit().putInt("route_preference_flags", flags).apply();
    }

    /** The default preference that the user chose in the settings, else defaultValue. */
    public int getDefaultRoutePreference(int defaultValue) {
        return preferences().getInt("default_route_preference", defaultValue);
    }

    public int getPreferenceMode() {
        return preferences().getInt("preference_mode", 0);
    }
}
