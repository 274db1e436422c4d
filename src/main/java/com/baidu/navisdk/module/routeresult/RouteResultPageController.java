/*
 * A lazily created singleton page controller that ties together a route result view, its logic and
 * its dimension model through the base controller. It forwards UI requests to the view and the
 * driving mode view. Each forwarding call checks for null first, so calls made before those
 * objects are set do nothing. isLogicEnabled reads the navigation-started flag from the logic's
 * state, and any MessageBean3 message clears the shown item info.
 */
package com.baidu.navisdk.module.routeresult;

import android.app.Activity;

import com.baidu.navisdk.framework.message.MessageCenter.MessageListener;
import com.baidu.navisdk.framework.message.bean.MessageBean3;
import com.baidu.navisdk.module.routeresult.logic.RouteResultLogic;
import com.baidu.navisdk.module.routeresult.logic.maplayer.MapLayerLogic;
import com.baidu.navisdk.module.routeresult.model.RouteResultDimens;
import com.baidu.navisdk.module.routeresult.view.DrivingModeView;
import com.baidu.navisdk.module.routeresult.view.RouteResultView;
import com.baidu.navisdk.module.routeresultbase.RouteResultBaseController;
import com.baidu.navisdk.module.routeresultbase.view.support.module.toolbox.model.ItemInfo;
import com.baidu.navisdk.module.yellowtips.interfaces.YellowTipsCallback;

public class RouteResultPageController
        extends RouteResultBaseController<RouteResultView, RouteResultLogic, RouteResultDimens>
        implements MessageListener {

    public DrivingModeView drivingModeView;
    public MapLayerLogic mapLayerLogic = null;

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * reference to a half-constructed controller.
     */
    public static volatile RouteResultPageController sInstance = null;

    public RouteResultPageController() {
        super(1);
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both passed the first check from each creating an instance.
     */
    public static RouteResultPageController getInstance() {
        if (sInstance == null) {
            synchronized (RouteResultPageController.class) {
                if (sInstance == null) {
                    sInstance = new RouteResultPageController();
                }
            }
        }
        return sInstance;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public String getPageName() {
        return "BNRouteResultPageController";
    }

    public boolean isLogicEnabled() {
        // Returns false while either logic or its state is null; otherwise returns the state's
        // naviStarted flag.
        return logic != null && logic.getParams() != null ? logic.getParams().isNaviStarted() : false;
    }

    public boolean showYellowTips(final int priority, String id, int type, final String text,
                                  final YellowTipsCallback callback) {
        // Reports false, showing nothing, when no view has been attached yet.
        return view == null ? false : view.showYellowTips(priority, id, type, text, callback);
    }

    public void showItemInfo(ItemInfo item) {
        if (view != null) {
            view.showItemInfo(item);
        }
    }

    /**
     * Action 1 refreshes the main view and action 2 refreshes the driving mode view; any other
     * value is ignored, as is a target that is still null.
     */
    public void handleAction(int action) {
        if (action == 1) {
            if (view != null) {
                view.refresh();
            }
        } else if (action == 2 && drivingModeView != null) {
            drivingModeView.refresh();
        }
    }

    @Override
    public void onMessage(Object message) {
        if (message instanceof MessageBean3) {
            // Any MessageBean3 passes a null item to showItemInfo; other message types are
            // ignored.
            showItemInfo((ItemInfo) null);
        }
    }
}
