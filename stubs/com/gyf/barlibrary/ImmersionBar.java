package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Replacement of the unserved immersion status-bar library (com.gyf.barlibrary), with the
 * members the app calls: with(Activity) starts a bar for a screen, titleBar(int) names its title
 * bar view, init() applies it (transparent status bar, title bar padded below it, dark icons when
 * asked). The static maps hold each screen's parameters, parameters by tag and the tags of a
 * screen, as the app's teardown in BaseActivity expects.
 */
public class ImmersionBar {
    public static final Map<String, BarParams> barParamsMap = new HashMap<>();
    public static final Map<String, BarParams> tagParamsMap = new HashMap<>();
    public static final Map<String, ArrayList<String>> tagKeyMap = new HashMap<>();

    public Activity activity;
    public Window window;
    public ViewGroup decorView;
    public ViewGroup contentView;
    public Dialog dialog;
    public BarParams barParams;
    public BarConfig barConfig;
    public String activityName;
    public String immersionBarName;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        window = activity.getWindow();
        decorView = (ViewGroup) window.getDecorView();
        contentView = decorView.findViewById(android.R.id.content);
        barConfig = new BarConfig();
        activityName = activity.getClass().getName();
        immersionBarName = activityName + "@" + System.identityHashCode(activity);
        barParams = new BarParams();
        barParamsMap.put(immersionBarName, barParams);
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Whether a tag is empty. */
    public static boolean isEmpty(String tag) {
        return tag == null || tag.trim().length() == 0;
    }

    /** The view drawn under the status bar (the screen's title bar). */
    public ImmersionBar titleBar(int viewId) {
        barParams.titleBarView = activity.findViewById(viewId);
        return this;
    }

    /** Applies the parameters to the window. */
    public void init() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (barParams.statusBarDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        View titleBar = barParams.titleBarView;
        if (titleBar != null && !barParams.padded) {
            int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            barParams.padded = true;
        }
    }
}
