package com.baidu.navisdk.module.routeresultbase.view.support.module.routetab;

import android.content.Context;
import android.widget.LinearLayout;

/** The button bar under the route tabs; it keeps the listener of its buttons. */
public abstract class AbsRRBottomBar extends LinearLayout {
    public BottomBarClickListener btnClickListener;

    public AbsRRBottomBar(Context context) {
        super(context);
    }

    public void setBtnClickListener(BottomBarClickListener listener) {
        this.btnClickListener = listener;
    }

    /** Hears the clicks of the bar's buttons. */
    public interface BottomBarClickListener {
    }
}
