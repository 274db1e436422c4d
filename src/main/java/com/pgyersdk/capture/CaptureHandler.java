/*
 * Turns messages from ScreenshotTask into calls on the manager's CaptureListener, on the handler's
 * thread. A Bitmap in msg.obj goes to onCaptured, and a message with no object goes to onFailed as
 * a CaptureFailedException.
 */
package com.pgyersdk.capture;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.pgyersdk.capture.exception.CaptureFailedException;

public class CaptureHandler extends Handler {

    /**
     * Must be set before the first message arrives, because both branches read its
     * captureListener.
     */
    public CaptureManager manager;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bitmap bitmap = (Bitmap)msg.obj;
        if (bitmap != null) {
            if (manager.captureListener != null) {
                manager.captureListener.onCaptured(bitmap);
            }

        } else if (manager.captureListener != null) {
            Throwable throwable = new CaptureFailedException("Sorry,Capture is failed.");
            manager.captureListener.onFailed(throwable);
        }

    }

}
