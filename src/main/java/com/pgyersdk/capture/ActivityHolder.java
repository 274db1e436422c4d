/*
 * Hands out the weakly held activity only while it is still alive, so callers never get a
 * finishing or destroyed one.
 */
package com.pgyersdk.capture;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityHolder {
    public WeakReference<Activity> activityRef;

    public Activity getActivity() {
        if (activityRef == null) {
            return null;
        } else {
            Activity activity = activityRef.get();
            // The result is null when the reference was cleared, or when the activity is finishing
            // or destroyed, so callers must handle null.
            boolean useInvalidActivity = activity == null || activity.isFinishing() ||
                    (activity.isDestroyed());
            return useInvalidActivity ? null : activity;
        }
    }
}
