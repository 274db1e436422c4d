/*
 * Acts as a container for an optional bottom bar and an optional multi-tab bar. Each public method
 * forwards to one child only when that child is set, and does nothing otherwise.
 */
package com.baidu.navisdk.module.routeresultbase.view.support.module.routetab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RouteResultTabView extends LinearLayout {
    public RouteResultTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AbsRRBottomBar bottomBar;
    public BNRRMultiTabsBar multiTabsBar;

    public RouteResultTabView(Context context, AttributeSet attributeSet, int res) {
        super(context, attributeSet, res);
    }




    public void setBarBtnClickListener(AbsRRBottomBar.BottomBarClickListener listener) {
        if (bottomBar != null) {
            bottomBar.setBtnClickListener(listener);
        }
    }

    /**
     * A hidden tab bar keeps its old selection, because the index is only passed on while the bar
     * is visible.
     */
    public void setCurrentIndex(int index) {
        if (multiTabsBar != null && multiTabsBar.getVisibility() == VISIBLE) {
            multiTabsBar.setCurrentIndex(index);
        }
    }

    /**
     * The bar must already have layout params. requestLayout makes the new height take effect on
     * the next layout pass.
     */
    public void setMultiTabsBarHeight(int height) {
        if (multiTabsBar != null) {
            multiTabsBar.getLayoutParams().height = height;
            multiTabsBar.requestLayout();
        }
    }

    public void setTabCallback(TabCallback tabCallback) {
        if (multiTabsBar != null) {
            multiTabsBar.setTabCallback(tabCallback);
        }
    }

    public void setTabClickListener(BNRRMultiTabsBar.OnTabClickListener tabClickListener) {
        if (multiTabsBar != null) {
            multiTabsBar.setTabClickListener(tabClickListener);
        }
    }


}
