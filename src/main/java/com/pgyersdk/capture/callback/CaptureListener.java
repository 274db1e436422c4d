/*
 * Receives either the captured Bitmap or the reason the capture failed.
 */
package com.pgyersdk.capture.callback;

import android.graphics.Bitmap;

public interface CaptureListener {

    void onCaptured(Bitmap bitmap);

    void onFailed(Throwable e);

}
