package com.baidu.navisdk.module.routepreference;

/**
 * Base of a vehicle's route-preference controller. The motorbike and truck controllers name the
 * same slots differently (getPlate / getPlateNumber, isAvoidTolls / isDefaultPreferenceEnabled,
 * setPreference / setPreferenceFlags, getDefaultPreference / getPreferenceValue,
 * getPreferenceMode / getRouteMode, getPlateRestriction / getRoutePriority): each controller
 * overrides one name of a pair and answers under both, as each name here hands on to the other.
 */
public abstract class RoutePreferenceController {
    public final String name;

    public RoutePreferenceController(String name) {
        this.name = name;
    }

    public abstract RoutePreference getRoutePreference();

    public abstract int getPreferenceFlags();

    public String getPlate() {
        return getPlateNumber();
    }

    public String getPlateNumber() {
        return getPlate();
    }

    public boolean isAvoidTolls() {
        return isDefaultPreferenceEnabled();
    }

    public boolean isDefaultPreferenceEnabled() {
        return isAvoidTolls();
    }

    public void setPreference(int flags) {
        setPreferenceFlags(flags);
    }

    public void setPreferenceFlags(int flags) {
        setPreference(flags);
    }

    public int getDefaultPreference() {
        return getPreferenceValue();
    }

    public int getPreferenceValue() {
        return getDefaultPreference();
    }

    public int getPreferenceMode() {
        return getRouteMode();
    }

    public int getRouteMode() {
        return getPreferenceMode();
    }

    public int getPlateRestriction(String plate) {
        return getRoutePriority(plate);
    }

    public int getRoutePriority(String plate) {
        return getPlateRestriction(plate);
    }

    /** Sets (on) or clears the given bits of the preference flags. */
    public void setPreferenceBit(int bits, boolean on) {
        int flags = getPreferenceFlags();
        setPreference(on ? flags | bits : flags & ~bits);
    }

    public void updatePreference(int bits, boolean on) {
        setPreferenceBit(bits, on);
    }
}
