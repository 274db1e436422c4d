/*
 * Reads display metrics from ContextProvider's context, or from the system resources when it is
 * null. Heights, dp conversion and status-bar sizes are derived from those metrics. The shared
 * instance keeps no state, so each call fetches the metrics again.
 */
package com.baidu.navisdk.util.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.baidu.navisdk.framework.ContextProvider;

/** Screen sizes, from the SDK's context, or from the system when the host has set none. */
public class ScreenUtil {
    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    private DisplayMetrics metrics() {
        Context context = ContextProvider.getInstance().getContext();
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public int getHeightPixels() {
        return metrics().heightPixels;
    }

    public int px2dip(int px) {
        // Adding 0.5 before truncating rounds to the nearest value: 75 px at density 2.0 is 37.5,
        // plus 0.5, giving 38 dp.
        return (int) (px / metrics().density + 0.5f);
    }

    public int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources res = context.getResources();
        // The height comes from the platform's dimen resource looked up by name. An id of 0 means
        // it was not found, and 0 is returned.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** The status bar height, or 0 when the context is an activity whose window is full screen. */
    public int getStatusBarHeightFullScreen(Context context) {
        // Only an activity's window flags are checked. Any other context gets the plain status bar
        // height.
        if (context instanceof Activity && (((Activity) context).getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            return 0;
        }
        return getStatusBarHeight(context);
    }

    /** The display's real width, system bars included. */
    public int getAbsoluteWidth() {
        return realMetrics().widthPixels;
    }

    public int getAbsoluteHeight() {
        return realMetrics().heightPixels;
    }

    private DisplayMetrics realMetrics() {
        Context context = ContextProvider.getInstance().getContext();
        if (context == null) {
            // Without a context, the real display size cannot be read, so the ordinary metrics are
            // returned instead.
            return metrics();
        }
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }
}
