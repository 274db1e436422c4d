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
 * members the app calls: a(Activity) starts a bar for a screen, a(int) names its title bar
 * view, a() applies it (transparent status bar, title bar padded below it, f.b0 = dark icons).
 * The static maps hold each screen's parameters (j), parameters by tag (k) and the tags of a
 * screen (l), as the app's teardown in BaseActivity expects.
 */
public class ImmersionBar {
    public static final Map<String, BarParams> j = new HashMap<>();
    public static final Map<String, BarParams> k = new HashMap<>();
    public static final Map<String, ArrayList<String>> l = new HashMap<>();

    public Activity a;
    public Window b;
    public ViewGroup c;
    public ViewGroup d;
    public Dialog e;
    public BarParams f;
    public BarConfig g;
    public String h;
    public String i;

    private ImmersionBar(Activity activity) {
        a = activity;
        b = activity.getWindow();
        c = (ViewGroup) b.getDecorView();
        d = c.findViewById(android.R.id.content);
        g = new BarConfig();
        h = activity.getClass().getName();
        i = h + "@" + System.identityHashCode(activity);
        f = new BarParams();
        j.put(i, f);
    }

    public static ImmersionBar a(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Whether a tag is empty. */
    public static boolean a(String tag) {
        return tag == null || tag.trim().length() == 0;
    }

    /** The view drawn under the status bar (the screen's title bar). */
    public ImmersionBar a(int viewId) {
        f.o0 = a.findViewById(viewId);
        return this;
    }

    /** Applies the parameters to the window. */
    public void a() {
        b.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        b.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (f.b0) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        c.setSystemUiVisibility(flags);
        View titleBar = f.o0;
        if (titleBar != null && !f.padded) {
            int resId = a.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = resId > 0 ? a.getResources().getDimensionPixelSize(resId) : 0;
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            f.padded = true;
        }
    }
}
