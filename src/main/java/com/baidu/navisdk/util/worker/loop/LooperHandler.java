package com.baidu.navisdk.util.worker.loop;

import com.baidu.navisdk.comapi.base.MessageObserver;

/** An engine message handler with a name for the logs (see MsgHandler). */
public abstract class LooperHandler extends MessageObserver {
    public final String name;

    public LooperHandler(String name) {
        this.name = name;
    }
}
