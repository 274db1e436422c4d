// Stand-in for the host map app's screen helper: the height of an activity's window.
package com.baidu.baidumaps.common.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {

    /** The height of the activity's window content, or of its display before the first layout. */
    public static int getViewScreenHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        int height = activity.getWindow().getDecorView().getHeight();
        if (height > 0) {
            return height;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
