/*
 * Holds the state of one interval speed section: its length, speed limit, over-speed flag,
 * progress and the last data Bundle. Fields start at defaults that reset() restores, so one
 * instance can be reused across sections. The current speed is never stored and is read from the
 * native guidance layer on each call. The fields are public, so callers can write them without the
 * setters.
 */
package com.baidu.navisdk.ui.speed.interval;

import android.os.Bundle;

import com.baidu.navisdk.jni.nativeif.JNIGuidanceControl;

public class IntervalSpeedMode {
    /**
     * -1 marks a length or limit not yet set.
     */
    public int mIntervalCameraLength = -1;
    public int mSpeedLimitValue = -1;
    public boolean mIsOverSpeedWarning = false;
    public int mProgress = 0;
    public Bundle mLastData = null;


    public int getIntervalCameraLength() {
        return mIntervalCameraLength;
    }

    public int getSpeedLimitValue() {
        return mSpeedLimitValue;
    }

    public Bundle getLastData() {
        return mLastData;
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * The cast truncates rather than rounds, e.g. 13.9 m/s × 3.6 = 50.04 gives 50 km/h.
     */
    public int getCurSpeed() {
        double curSpeed = JNIGuidanceControl.getInstance().getCurAdjustedGPSSpeed();
        // m/s to km/h
        return (int) (curSpeed * 3.6);
    }

    /**
     * These values match the field initializers, so a reset instance behaves like a new one.
     */
    public void reset() {
        mIntervalCameraLength = -1;
        mSpeedLimitValue = -1;
        mIsOverSpeedWarning = false;
        mProgress = 0;
        mLastData = null;
    }

    @Override
    public String toString() {
        // Calls getCurSpeed(), so each log line queries the native guidance layer.
        return "IntervalSpeedMode{" +
                "mIntervalCameraLength=" + mIntervalCameraLength +
                ", mSpeedLimitValue=" + mSpeedLimitValue +
                ", mIsOverSpeedWarning=" + mIsOverSpeedWarning +
                ", mProgress=" + mProgress +
                ", mLastData=" + mLastData +
                ", mCurSpeed=" + getCurSpeed() +
                '}';
    }

    public void setIntervalCameraLength(int intervalCameraLength) {
        mIntervalCameraLength = intervalCameraLength;
    }

    public void setSpeedLimitValue(int speedLimitValue) {
        mSpeedLimitValue = speedLimitValue;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }

    public void setOverSpeedWarning(boolean overSpeedWarning) {
        mIsOverSpeedWarning = overSpeedWarning;
    }

    public void setLastData(Bundle lastData) {
        mLastData = lastData;
    }
}
