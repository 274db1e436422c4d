/*
 * Mutable state for the light navigation page: expansion, visibility, auto-refresh, lock, the
 * selected and current route index, the source type and counters, all read and written through
 * plain accessors with no synchronization. The fields are public, so callers can also bypass the
 * accessors; mPendingCount and mRetryCount have no accessor here. getSpeedInterval creates its
 * IntervalSpeedMode on the first call that finds it null, so it never returns null.
 */
package com.baidu.navisdk.module.lightnav.data;

import com.baidu.navisdk.ui.speed.interval.IntervalSpeedMode;

public class LightNaviData {

    /**
     * 是否展开
     */
    public boolean mIsExpand = false;

    public int mSourceType;

    /**
     * 当前轻导航页面是否是可见的
     */
    public boolean mIsVisible;
    /**
     * 是否需要定时刷新路线
     */
    public boolean mIsAutoRefresh = true;

    public boolean mIsLocked = false;

    public int mPendingCount = 0;


    /**
     * 选中的路线Index
     */
    public int mSelectedIndex = -1;

    /**
     * 路线Index
     */
    public int mRouteIndex;

    /**
     * 路线间隔速度信息
     */
    public IntervalSpeedMode mSpeedInterval;


    public int mRetryCount = 0;

    public boolean isExpanded() {
        return mIsExpand;
    }

    public int getRouteIndex() {
        return mRouteIndex;
    }


    public int getSourceType() {
        return mSourceType;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public boolean isAutoRefresh() {
        return mIsAutoRefresh;
    }


    public IntervalSpeedMode getSpeedInterval() {
        if (mSpeedInterval == null) {
            mSpeedInterval = new IntervalSpeedMode();
        }
        return mSpeedInterval;
    }


    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setExpanded(boolean isExpand) {
        mIsExpand = isExpand;
    }

    public void setSourceType(int sourceType) {
        mSourceType = sourceType;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        mIsAutoRefresh = autoRefresh;
    }

    public void setLocked(boolean locked) {
        mIsLocked = locked;
    }

    public void setRouteIndex(int mRouteIndex) {
        this.mRouteIndex = mRouteIndex;
    }

    public void setVisible(boolean visible) {
        mIsVisible = visible;
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

}
