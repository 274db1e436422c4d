package com.baidu.navisdk.framework.interfaces;

import com.baidu.navisdk.framework.interfaces.commute.CommuteWakeupListener;

/** The framework's registry of the interfaces that its modules hand to each other. */
public class InterfaceCenter {
    private static final InterfaceCenter INSTANCE = new InterfaceCenter();

    private CommuteWakeupListener commuteWakeupListener;

    public static InterfaceCenter getInstance() {
        return INSTANCE;
    }

    public CommuteWakeupListener getCommuteWakeupListener() {
        return commuteWakeupListener;
    }

    public void setCommuteWakeupListener(CommuteWakeupListener listener) {
        commuteWakeupListener = listener;
    }
}
