// Stand-in for the host's guidance-page tip dialogs; without the guidance page none is shown.
package com.baidu.navisdk.ui.routeguide.control;

import android.graphics.drawable.Drawable;

public class RouteGuideDialogControl {
    private static final RouteGuideDialogControl INSTANCE = new RouteGuideDialogControl();

    public static RouteGuideDialogControl getInstance() {
        return INSTANCE;
    }

    public void refreshGuide() {
    }

    public RouteGuideDialogControl setType(int type) {
        return this;
    }

    public RouteGuideDialogControl setPriority(int priority) {
        return this;
    }

    public RouteGuideDialogControl setIcon(Drawable icon) {
        return this;
    }

    public RouteGuideDialogControl setText(String text) {
        return this;
    }

    /** Whether the tip was shown. */
    public boolean show() {
        return false;
    }
}
