// Stand-in for the navigation engine's route guider (guidance runs in the native engine). Without a
// route under guidance it has no car point and no route info; voice and browse settings are kept.
package com.baidu.navisdk.comapi.routeguide;

import android.os.Bundle;

public class BNRouteGuider {
    private static final BNRouteGuider INSTANCE = new BNRouteGuider();

    private String specVoiceTaskId;
    private int specVoiceSampleRate;
    private boolean browsing;

    public static BNRouteGuider getInstance() {
        return INSTANCE;
    }

    /** Fills the car position into x[0], y[0]; false when there is none. */
    public boolean getCarPoint(int[] x, int[] y) {
        return false;
    }

    /** Asks the engine for another route of the given source; the stand-in has no route to vary. */
    public boolean calcOtherRoute(int source, int preference) {
        return false;
    }

    public void setBrowseStatus(boolean browse) {
        browsing = browse;
    }

    public boolean setSpecVoiceTaskId(String taskId, boolean sole) {
        specVoiceTaskId = taskId;
        return true;
    }

    public boolean setSpecVoiceTaskIdWithSampleRate(String taskId, boolean sole, int sampleRate) {
        specVoiceSampleRate = sampleRate;
        return setSpecVoiceTaskId(taskId, sole);
    }

    /** Fills the route info of the given kind into out; without a route it stays empty. */
    public boolean getRouteInfoInUniform(int kind, Bundle out) {
        return false;
    }
}
