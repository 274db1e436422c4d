package com.baidu.navisdk.util.worker.loop;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main loop. */
public class LoopHandler extends Handler {

    public LoopHandler() {
        super(Looper.getMainLooper());
    }
}
