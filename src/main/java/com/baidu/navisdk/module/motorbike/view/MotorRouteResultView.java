package com.baidu.navisdk.module.motorbike.view;

import com.baidu.navisdk.module.motorbike.model.MotorRouteResultModel;
import com.baidu.navisdk.module.routeresultbase.view.RouteResultPanel;
import com.baidu.navisdk.module.routeresultbase.view.RouteResultViewBase;
import com.baidu.navisdk.module.routeresultbase.view.support.module.toolbox.model.ItemInfo;

/** The motorbike route-result page's vehicle panel, which the host map app makes. */
public class MotorRouteResultView extends RouteResultPanel<RouteResultViewBase, MotorRouteResultModel> {

    /** Shows the toolbox item (null: none) in the center panel. */
    public void updateItemInfo(ItemInfo itemInfo) {
        updateCenterPanel(itemInfo);
    }
}
