/*
 * Exposes commute panel and voice wake-up state through CommuteStateApi, and receives wake-up
 * changes as a CommuteWakeupListener. Wake-up requests go to AsrWakeupManager under one key, but
 * asrWakeupOn is written only by onWakeupEnableChanged, so it follows the reported engine state
 * rather than the request. Panel queries and commands reach through commutePanel, which must be
 * assigned first; until then they return false or do nothing.
 */
package com.baidu.navisdk.commute;

import com.baidu.navisdk.commute.asr.AsrWakeupManager;
import com.baidu.navisdk.commute.ui.CommuteUiController;
import com.baidu.navisdk.commute.ui.component.ComponentCenter;
import com.baidu.navisdk.commute.ui.component.center.CommuteGuideCenterPanelComponent;
import com.baidu.navisdk.commute.ui.panel.center.GuideCenterPanel;
import com.baidu.navisdk.framework.interfaces.commute.CommuteStateApi;
import com.baidu.navisdk.framework.interfaces.commute.CommuteWakeupListener;

public class CommuteStateProvider implements CommuteStateApi, CommuteWakeupListener {

    /**
     * Volatile so a value written on one thread is seen by readers on another; panelVisible is not
     * written by any method here.
     */
    public volatile boolean asrWakeupOn;
    public volatile boolean panelVisible;
    public CommuteUiController commutePanel;


    @Override
    public boolean isPanelVisible() {
        return panelVisible;
    }

    @Override
    public boolean isAsrWakeupOn() {
        return asrWakeupOn;
    }

    @Override
    public boolean isRouteMode() {
        if (commutePanel != null) {
            return commutePanel.isRouteMode();
        }
        return false;
    }

    @Override
    public void setGuidePanelStart(boolean start) {
        // Each link of controller, component centre, component and panel is checked, and the start
        // flag is dropped without notice if any link is null.
        if (commutePanel == null) {
            return;
        }
        ComponentCenter componentCenter = commutePanel.getComponentCenter();
        if (componentCenter != null) {
            CommuteGuideCenterPanelComponent panelComponent = componentCenter.getComponent(CommuteGuideCenterPanelComponent.class);
            if (panelComponent != null) {
                GuideCenterPanel guideCenterPanel = panelComponent.getPanel();
                if (guideCenterPanel != null) {
                    guideCenterPanel.setStart(start);
                }
            }
        }
    }

    @Override
    public void setAsrWakeupEnable(boolean wakeOn) {
        // Key 2 is one vote among all keys the manager holds: enabling here turns the engine on
        // only if every other recorded key is also true.
        AsrWakeupManager.getInstance().setWakeupEnable(2, wakeOn);
    }

    /** The wake-up manager tells its listener, this provider, each change of the wake-up. */
    @Override
    public void onWakeupEnableChanged(boolean enable) {
        asrWakeupOn = enable;
    }
}
