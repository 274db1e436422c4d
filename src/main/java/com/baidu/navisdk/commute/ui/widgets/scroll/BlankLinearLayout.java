package com.baidu.navisdk.commute.ui.widgets.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The see-through area above the commute panel's content; its parent sets how tall it is at least. */
public class BlankLinearLayout extends LinearLayout {

    public BlankLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for a new layout only when the height changes, since the parent calls this while it measures. */
    public void setMinHeight(int minHeight) {
        if (getMinimumHeight() != minHeight) {
            setMinimumHeight(minHeight);
        }
    }
}
