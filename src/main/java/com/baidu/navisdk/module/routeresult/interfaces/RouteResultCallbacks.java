/*
 * Groups the listener interfaces for a route result view, and each listener receives the
 * RouteResultCallbacks instance that raised the event; ViewParams holds one of each.
 */
package com.baidu.navisdk.module.routeresult.interfaces;

import com.baidu.navisdk.module.routeresult.model.ViewParams;

public interface RouteResultCallbacks<T extends ViewParams> {
    public interface OnShowListener {
        void onShow(RouteResultCallbacks callbacks);
    }

    public interface OnHideListener {
        void onHide(RouteResultCallbacks callbacks);
    }

    public interface OnDismissListener {
        void onDismiss(RouteResultCallbacks callbacks);
    }

    public interface OnCancelListener {
        void onCancel(RouteResultCallbacks callbacks);
    }

    public interface OnOutClickListener {
        /**
         * The event code and varargs carry no fixed meaning here; sender and listener must agree
         * on them.
         */
        void onEvent(RouteResultCallbacks callbacks, int event, Object... args);
    }
}
