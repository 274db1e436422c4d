package com.baidu.navisdk.framework.message;

public interface MessageBus {
    /** Removes the listener from every event class it was registered for. */
    void unregister(Object listener);
}
