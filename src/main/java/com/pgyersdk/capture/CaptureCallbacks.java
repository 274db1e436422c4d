/*
 * Groups ScreenshotListener, which ScreenshotSaver tells of the saved image Uri or the failure.
 */
package com.pgyersdk.capture;

import android.net.Uri;

public class CaptureCallbacks {

    public interface ScreenshotListener {

        void onImageSaved(Uri result);

        void onImageFailed(Throwable throwable);

    }
}
