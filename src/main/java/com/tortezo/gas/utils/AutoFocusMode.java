/*
 * Maps each of the two autofocus choices to the matching camera2 CaptureRequest AF mode constant.
 * AUTO and any unmatched value give CONTROL_AF_MODE_AUTO.
 */
package com.tortezo.gas.utils;

import android.hardware.camera2.CaptureRequest;

public enum AutoFocusMode {

    CONTINUOUS_PICTURE,
    AUTO;

    public int switchToCamera2FocusMode() {
        int focusMode;
        switch (this) {
            case CONTINUOUS_PICTURE:
                focusMode = CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE;
                break;
            case AUTO:
            default:
                focusMode = CaptureRequest.CONTROL_AF_MODE_AUTO;
                break;
        }
        return focusMode;
    }
}
