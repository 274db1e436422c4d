package com.baidu.navisdk.module.lightnav.controller;

import android.content.Context;

import com.baidu.navisdk.module.lightnav.msg.LightNaviMsgSender;

/** Base of the light-navigation page's panel controllers: the page's lifecycle and visibility reach them here. */
public abstract class BaseController {
    public Context context;
    public LightNaviMsgSender msgSender = new LightNaviMsgSender();

    public void onResume() {
    }

    public void onPause() {
    }

    public void onEvent(int eventId) {
    }

    public void onVisibilityChanged(boolean isVisible) {
    }

    public void onPanelVisibilityChanged(boolean becomeVisible) {
    }
}
