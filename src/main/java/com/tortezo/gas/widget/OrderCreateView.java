/*
 * LinearLayout subclass that only supplies the three standard view constructors, each forwarding
 * to the superclass, so it lays out children exactly as a LinearLayout does.
 */
package com.tortezo.gas.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class OrderCreateView extends LinearLayout {

    public OrderCreateView(Context context) {
        super(context);
    }

    public OrderCreateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderCreateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
