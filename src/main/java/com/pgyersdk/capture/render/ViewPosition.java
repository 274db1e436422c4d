/*
 * Records where a view's top-left corner sits on screen at construction time. x and y do not
 * change if the view moves later.
 */
package com.pgyersdk.capture.render;

import android.view.View;
import android.view.WindowManager;

public class ViewPosition {
    public final View view;
    /**
     * Stored as passed, and ScreenshotTask passes null here.
     */
    public final WindowManager.LayoutParams layoutParams;
    public final int x;
    public final int y;

    public ViewPosition(View view, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        this.layoutParams = layoutParams;
        int[] loc = new int[2];
        this.view.getLocationOnScreen(loc);
        this.x = loc[0];
        this.y = loc[1];
    }

}
