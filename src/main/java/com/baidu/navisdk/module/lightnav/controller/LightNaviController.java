package com.baidu.navisdk.module.lightnav.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.navisdk.module.lightnav.data.LightNaviData;

/**
 * The light-navigation page's controller. The page (the host) gives it its context and its handler;
 * the panel controllers send the page their messages through it, and it keeps the page's state: the
 * panel state, whether a route calculation runs, the page data with the selected route.
 */
public class LightNaviController {
    /** what of a message to the page that carries a bundle in its data; the bundle's "type" says what for. */
    public static final int MSG_BUNDLE = 100;
    /** what of a message to the page that asks it to perform the action in arg1. */
    public static final int MSG_ACTION = 101;
    /** what of a message to the page that asks it to show the other routes. */
    public static final int MSG_SHOW_OTHER_ROUTES = 102;
    /** what of a message to the page that asks it to end light navigation. */
    public static final int MSG_EXIT = 103;
    /** what of a message to the page that carries a LightNaviMsg in obj. */
    public static final int MSG_LIGHT_NAVI = 104;

    private static final LightNaviController INSTANCE = new LightNaviController();

    public Context context;
    public Handler handler;
    public int panelState;
    public boolean calculating;
    public final LightNaviData data = new LightNaviData();

    public static LightNaviController getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    /** Without a page handler the message is dropped. */
    public void sendMessage(Message msg) {
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    public void sendBundle(Bundle bundle) {
        Message msg = Message.obtain();
        msg.what = MSG_BUNDLE;
        msg.setData(bundle);
        sendMessage(msg);
    }

    public void setPanelState(int state) {
        panelState = state;
    }

    public void exitNavi() {
        calculating = false;
        sendMessage(Message.obtain(null, MSG_EXIT));
    }

    public void performAction(int action) {
        sendMessage(Message.obtain(null, MSG_ACTION, action, 0));
    }

    public void showOtherRoutes() {
        sendMessage(Message.obtain(null, MSG_SHOW_OTHER_ROUTES));
    }

    public boolean isCalculatingRoute() {
        return calculating;
    }

    /** Until LightCalRouteController.onCalcOtherResult reports the end, no other calculation starts. */
    public void onStartCalcRoute() {
        calculating = true;
    }

    public boolean isRouteSelected() {
        return data.getSelectedIndex() >= 0;
    }
}
