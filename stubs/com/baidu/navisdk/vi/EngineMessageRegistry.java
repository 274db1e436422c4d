// Stand-in for the navigation engine's native message pump: handlers register for the message
// codes they observe, and the engine (stand-in) hands each message to them on the main loop.
package com.baidu.navisdk.vi;

import com.baidu.navisdk.comapi.base.MsgHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EngineMessageRegistry {
    private static final List<MsgHandler> handlers = new CopyOnWriteArrayList<>();

    public static void register(MsgHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handler.careAbout();
            handlers.add(handler);
        }
    }

    public static void unregister(MsgHandler handler) {
        handlers.remove(handler);
    }

    /** The engine's side: sends a message to every handler that observes its code. */
    public static void dispatch(int what, int arg1, int arg2, Object obj) {
        for (MsgHandler handler : handlers) {
            if (handler.isObserving(what)) {
                handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
            }
        }
    }
}
