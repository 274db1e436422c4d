package com.baidu.navisdk.module.lightnav.controller;

/** Guidance state of light navigation: the preference of the route being calculated, the interval camera. */
public class LightNaviGuideState {
    private static final LightNaviGuideState INSTANCE = new LightNaviGuideState();

    public int calcPreference;
    public boolean intervalCameraShowing;
    /** The average speed, in km/h, that keeps the car within the interval camera's limit; set by the guidance engine. */
    public int intervalCameraRemainAverageSpeed;

    public static LightNaviGuideState getInstance() {
        return INSTANCE;
    }

    public void setCalcPreference(int preference) {
        calcPreference = preference;
    }

    public void setIntervalCameraShowing(boolean showing) {
        intervalCameraShowing = showing;
    }

    public int getIntervalCameraRemainAverageSpeed() {
        return intervalCameraRemainAverageSpeed;
    }
}
