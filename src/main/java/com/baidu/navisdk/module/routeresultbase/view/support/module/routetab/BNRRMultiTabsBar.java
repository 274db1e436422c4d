/*
 * Provides a horizontal, vertically centered tab bar that tracks the selected index over an array
 * of tab item holders. A click reads the tab position from the clicked view's tag, selects that
 * tab, and then tells the click listener. Selecting an index marks the matching holder as selected
 * and every other holder as unselected. The tab callback is stored here but not read in this
 * class.
 */
package com.baidu.navisdk.module.routeresultbase.view.support.module.routetab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.baidu.navisdk.util.common.LogUtil;

/**
 * 多模式Bar
 */
public class BNRRMultiTabsBar extends LinearLayout implements OnClickListener {

    /**
     * Last index passed to setCurrentIndex while holders existed; it is not checked against the
     * holder count.
     */
    public int currentIndex;
    public OnTabClickListener tabClickListener;
    public TabCallback tabCallback;
    /**
     * setCurrentIndex walks every element, so each element must be non-null once the array is set.
     */
    public TabItemHolder[] mTabItemHolders;

    public BNRRMultiTabsBar(Context context) {
        super(context);
        init();
    }

    public BNRRMultiTabsBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public BNRRMultiTabsBar(Context context, AttributeSet attributeSet, int res) {
        super(context, attributeSet, res);
        init();
    }

    /**
     * Every constructor calls this, so the layout rules apply however the bar is created.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onClick(View v) {
        // the tab's position is stored as the view tag
        int index = (Integer) v.getTag();
        // With no listener, a click changes nothing, not even the selection.
        if (tabClickListener != null) {
            setCurrentIndex(index);
            tabClickListener.onTabClick(v, index);
        }
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }


    /**
     * 选中某个tab
     */
    public void setCurrentIndex(final int index) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("BNRRMultiTabsBar", "setCurrentIndex index = " + index);
        }

        // Returning here leaves currentIndex at its old value.
        if (mTabItemHolders == null) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("BNRRMultiTabsBar", "setCurrentIndex: mTabItemHolders == null ");
            }
            return;
        }
        // An out-of-range index is still stored: with 3 holders and index 5, every holder gets
        // select(false).
        currentIndex = index;
        for (int i = 0; i < mTabItemHolders.length; i++) {
            mTabItemHolders[i].select(i == index);
        }
    }

    public void setTabCallback(final TabCallback callback) {
        this.tabCallback = callback;
    }


    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick(View view, int position);
    }
}
