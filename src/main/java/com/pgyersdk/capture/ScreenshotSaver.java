/*
 * Saves a captured bitmap as a JPEG in the SDK image directory and reports the file Uri or the
 * IOException to the ScreenshotListener. After reporting, it clears the shared CaptureManager's
 * captureListener. The activity, listener and activityRef fields must be set before onCaptured
 * runs, because the activity supplies the application context and activityRef is used to reach the
 * manager. Failures sent to onFailed are ignored.
 */
package com.pgyersdk.capture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.pgyersdk.capture.callback.CaptureResult;
import com.pgyersdk.util.FileHelper;


import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public final class ScreenshotSaver extends CaptureResult {
    public Activity activity;
    public CaptureCallbacks.ScreenshotListener listener;
    public WeakReference activityRef;

    @Override
    public void onFailed(Throwable throwable) {

    }

    @Override
    public void onCaptured(Bitmap bitmap) {
        Context context = activity.getApplicationContext();

        File dir = new File(FileHelper.get().getImageDir(context));
        File file = null;
        try {
            // createTempFile inserts a random part between the prefix and the suffix, for example
            // feedback_5821.jpg. If it throws, file stays null and the next try block turns that
            // into an IOException.
            file = File.createTempFile("feedback_", ".jpg", dir);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (file != null) {
            Log.d("PgyerSDK", new StringBuilder("saveScreeenShot image path:").append(file.toString()).toString());
        } else {
            Log.d("PgyerSDK", "saveScreeenShot image path: NULL");
        }

        try {
            if (file == null) {
                throw new IOException("ScreenShot file equal null");
            }
            FileOutputStream fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);

            try {
                // Quality 100 keeps the most detail, and JPEG stores no alpha channel.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                // The stream is closed in finally, so the file handle is released even when
                // compress or flush throws.
                bos.close();
            }

            Uri result = Uri.fromFile(file);
            if (file != null) {
                listener.onImageSaved(result);
                // getInstance also points the shared holder at activityRef's activity. Clearing
                // captureListener afterwards keeps CaptureHandler from calling this saver again.
                CaptureManager.getInstance((Activity)activityRef.get()).captureListener = null;
            } else {
                Throwable throwable = new Throwable("ScreenShot Uri equal null");
                listener.onImageFailed(throwable);
                CaptureManager.getInstance((Activity)activityRef.get()).captureListener = null;
            }
        } catch (IOException e) {
            // Also covers a temporary file that could not be created.
            listener.onImageFailed(e);
            CaptureManager.getInstance((Activity)activityRef.get()).captureListener = null;
        }

    }
}
