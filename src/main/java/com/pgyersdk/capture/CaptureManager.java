/*
 * Keeps one capture manager for the whole process. It holds the current activity weakly through an
 * ActivityHolder, a RenderHelper, and the CaptureListener that CaptureHandler delivers capture
 * results to. getInstance builds the manager on the first call. Each later call only points the
 * holder at the activity it is given.
 */
package com.pgyersdk.capture;

import android.app.Activity;

import com.pgyersdk.capture.callback.CaptureListener;
import com.pgyersdk.capture.render.RenderHelper;

import java.lang.ref.WeakReference;

public class CaptureManager {
    public ActivityHolder activityHolder;
    public RenderHelper renderHelper;
    public CaptureListener captureListener;
    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * half-built manager.
     */
    public static volatile CaptureManager instance;

    public CaptureManager(Activity activity) {
        this.activityHolder = new ActivityHolder();
        this.activityHolder.activityRef = new WeakReference<>(activity);
        Activity currentActivity = activityHolder.getActivity();
        // An activity that is null, finishing or destroyed is rejected with
        // IllegalArgumentException, but only when the manager is first built.
        if (currentActivity == null) {
            throw new IllegalArgumentException("Your Acticity may be destroyed");
        } else {
            this.renderHelper = new RenderHelper();
        }
    }

    public static CaptureManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (CaptureManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a manager.
                if (instance == null) {
                    instance = new CaptureManager(activity);
                } else {
                    ActivityHolder activityHolder = instance.activityHolder;
                    activityHolder.activityRef = new WeakReference<>(activity);
                }

            }
        } else {
            // Later calls replace the reference without the liveness check the constructor makes.
            ActivityHolder activityHolder = instance.activityHolder;
            activityHolder.activityRef = new WeakReference<>(activity);
        }

        return instance;
    }
}
