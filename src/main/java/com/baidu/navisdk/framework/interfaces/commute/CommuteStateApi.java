package com.baidu.navisdk.framework.interfaces.commute;

/** What the framework asks of the commute panel, and tells it. */
public interface CommuteStateApi {
    boolean isPanelVisible();

    boolean isAsrWakeupOn();

    boolean isRouteMode();

    void setGuidePanelStart(boolean start);

    void setAsrWakeupEnable(boolean wakeOn);
}
