package com.baidu.navisdk.framework.interfaces.commute;

/** Hears each time the speech wake-up is switched on or off. */
public interface CommuteWakeupListener {
    void onWakeupEnableChanged(boolean enable);
}
