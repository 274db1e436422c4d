package com.baidu.navisdk.commute.ui.widgets.scroll;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.ViewConfiguration;

/**
 * The fling velocity that carries a scroll over a given distance, by the deceleration curve of
 * Android's OverScroller (the inverse of its spline fling distance).
 */
public class ScrollDistanceHelper {
    private static final float INFLEXION = 0.35f;
    private static final double DECELERATION_RATE = Math.log(0.78) / Math.log(0.9);

    private final double friction;

    public ScrollDistanceHelper(Context context) {
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        double physicalCoeff = SensorManager.GRAVITY_EARTH * 39.37f * ppi * 0.84f;
        friction = ViewConfiguration.getScrollFriction() * physicalCoeff;
    }

    /** The velocity in pixels per second; 0 for no distance. */
    public int getVelocityByDistance(int distance) {
        if (distance <= 0) {
            return 0;
        }
        double deceleration = Math.log(distance / friction) * (DECELERATION_RATE - 1.0) / DECELERATION_RATE;
        return (int) Math.abs(Math.exp(deceleration) * friction / INFLEXION);
    }
}
