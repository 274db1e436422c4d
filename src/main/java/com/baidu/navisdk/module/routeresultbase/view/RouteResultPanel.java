/*
 * Serves as a base for route-result panels that hold an optional center panel and bottom panel and
 * listen for message-center events. The hide and update calls forward to their panel only when it
 * is set, and do nothing otherwise. onEvent ignores every object except a scene-switch bean, and
 * for one of those it tells the center panel the scene changed.
 */
package com.baidu.navisdk.module.routeresultbase.view;

import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.module.routeresultbase.model.eventbusbean.BNRRSceneSwitchBean;
import com.baidu.navisdk.module.routeresultbase.view.panel.bottom.BottomPanel;
import com.baidu.navisdk.module.routeresultbase.view.panel.center.CenterPanel;
import com.baidu.navisdk.module.routeresultbase.view.support.module.toolbox.model.ItemInfo;
import com.baidu.navisdk.util.common.LogUtil;

public abstract class RouteResultPanel<C extends RouteResultViewBase, M> implements MessageCenter.MessageListener {
    public CenterPanel<C> centerPanel;
    public String vehicleTag;
    public int vehicleType;
    public BottomPanel<C> bottomPanel;

    public void hideBottomPanel() {
        if (bottomPanel != null) {
            bottomPanel.hide();
        }
    }

    public void updateCenterPanel(ItemInfo itemInfo) {
        if (centerPanel != null) {
            centerPanel.update(itemInfo);
        }
    }

    @Override
    public void onEvent(Object o) {
        if (o instanceof BNRRSceneSwitchBean) {
            BNRRSceneSwitchBean bnrrSceneSwitchBean = (BNRRSceneSwitchBean) o;
            if (LogUtil.LOGGABLE) {
                LogUtil.e(vehicleTag, "onEvent BNRRSceneSwitchBean type:  " + bnrrSceneSwitchBean.getType() + ", mVehicle: " + vehicleType);
            }
            // A switch to the same vehicle type is ignored: with vehicleType 1, a bean of type 1
            // does nothing, while type 2 calls onSceneChanged.
            if (centerPanel != null && vehicleType != bnrrSceneSwitchBean.getType()) {
                centerPanel.onSceneChanged();
            }
        }
    }
}
