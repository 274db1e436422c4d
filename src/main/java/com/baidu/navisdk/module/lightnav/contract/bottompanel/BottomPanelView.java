package com.baidu.navisdk.module.lightnav.contract.bottompanel;

import com.baidu.navisdk.module.lightnav.model.RouteInfoModel;

/** The light-navigation page's bottom panel with the route tabs, as the host shows it; each handleX says whether the tabs changed. */
public interface BottomPanelView {
    boolean updateRouteInfo(RouteInfoModel routeInfo, int routeCount);

    boolean updateTabsVisibility(int routeHideBits);

    boolean handlePause();

    boolean handleResume();

    boolean handlePanelShown();

    boolean handlePanelHidden();
}
