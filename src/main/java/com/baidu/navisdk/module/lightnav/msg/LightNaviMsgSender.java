package com.baidu.navisdk.module.lightnav.msg;

import android.os.Message;

import com.baidu.navisdk.module.lightnav.controller.LightNaviController;

/** Sends a light-navigation message to the page, through LightNaviController. */
public class LightNaviMsgSender {
    public void send(LightNaviMsg msg) {
        LightNaviController.getInstance().sendMessage(Message.obtain(null, LightNaviController.MSG_LIGHT_NAVI, msg));
    }
}
