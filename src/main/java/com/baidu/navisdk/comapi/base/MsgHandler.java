package com.baidu.navisdk.comapi.base;

import android.os.Message;
import android.util.SparseBooleanArray;

import com.baidu.navisdk.util.worker.loop.LoopHandler;

/**
 * Receives the engine's messages on the main loop: careAbout names, through observe, the message
 * codes it wants, and onMessage gets each of them. MessageObserver, LooperHandler and
 * LoopMessageHandler are the same under their callers' names.
 */
public abstract class MsgHandler extends LoopHandler {
    private final SparseBooleanArray observed = new SparseBooleanArray();

    /** Called when the handler is registered, to observe its message codes. */
    public void careAbout() {
    }

    public void observe(int what) {
        observed.put(what, true);
    }

    public boolean isObserving(int what) {
        return observed.get(what);
    }

    public void onMessage(Message msg) {
    }

    @Override
    public void handleMessage(Message msg) {
        if (isObserving(msg.what)) {
            onMessage(msg);
        }
    }
}
