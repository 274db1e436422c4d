package com.baidu.navisdk.util.worker.loop;

/** LooperHandler under the name its callers use here. */
public abstract class LoopMessageHandler extends LooperHandler {

    public LoopMessageHandler(String name) {
        super(name);
    }
}
