package com.tortezo.baselib.base.util;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils$1 implements Runnable {

    @Override
    public void run() {
        EventBus.getDefault().post((Object)null);
    }
}
