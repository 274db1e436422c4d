/*
 * No-op CaptureListener, so subclasses such as ScreenshotSaver override only the callbacks they
 * need.
 */
package com.pgyersdk.capture.callback;

import android.graphics.Bitmap;

public class CaptureResult implements CaptureListener {

    public CaptureResult(){

    }

    @Override
    public void onCaptured(Bitmap bitmap) {

    }

    @Override
    public void onFailed(Throwable e) {

    }
}
