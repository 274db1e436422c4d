/*
 * Carries the root and container view groups, an inner animation flag and one of each
 * RouteResultCallbacks listener for a route result view. Only the two view groups have setters, so
 * listeners are assigned to the public fields directly. Getters return the fields as they are, so
 * any unset listener comes back null and callers must check before invoking it.
 */
package com.baidu.navisdk.module.routeresult.model;

import android.view.ViewGroup;

import com.baidu.navisdk.module.routeresult.interfaces.RouteResultCallbacks.OnCancelListener;
import com.baidu.navisdk.module.routeresult.interfaces.RouteResultCallbacks.OnDismissListener;
import com.baidu.navisdk.module.routeresult.interfaces.RouteResultCallbacks.OnHideListener;
import com.baidu.navisdk.module.routeresult.interfaces.RouteResultCallbacks.OnOutClickListener;
import com.baidu.navisdk.module.routeresult.interfaces.RouteResultCallbacks.OnShowListener;

public class ViewParams {
    public ViewGroup rootView;
    public ViewGroup containerView;
    /**
     * Inner animation is on unless a caller sets this to false.
     */
    public boolean useInnerAnimation = true;

    public OnOutClickListener outClickListener;
    public OnShowListener showListener;
    public OnHideListener hideListener;
    public OnDismissListener dismissListener;
    public OnCancelListener cancelListener;

    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    public void setContainerView(ViewGroup containerView) {
        this.containerView = containerView;
    }

    public ViewGroup getRootView() {
        return this.rootView;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }
    public boolean isUseInnerAnimation() {
        return useInnerAnimation;
    }

    /**
     * Null when no outside click listener has been assigned.
     */
    public OnOutClickListener getOutClickListener() {
        return outClickListener;
    }

    public OnShowListener getShowListener() {
        return showListener;
    }

    public OnHideListener getHideListener() {
        return hideListener;
    }

    public OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public OnCancelListener getCancelListener() {
        return cancelListener;
    }

    @Override
    public String toString() {
        // The output is labelled BaseParams and uses m-prefixed names that differ from the class
        // and field names, so match log searches to these labels.
        return "BaseParams{" +
                "mRootView=" + rootView +
                ", mContainerView=" + containerView +
                ", isUseInnerAnimation=" + useInnerAnimation +
                ", mOnOutClickListener=" + outClickListener +
                ", mOnShowListener=" + showListener +
                ", mOnHideListener=" + hideListener +
                ", mOnDismissListener=" + dismissListener +
                ", mOnCancelListener=" + cancelListener +
                '}';
    }
}
