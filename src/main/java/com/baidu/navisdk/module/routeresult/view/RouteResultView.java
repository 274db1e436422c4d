package com.baidu.navisdk.module.routeresult.view;

import com.baidu.navisdk.module.routeresultbase.view.RouteResultViewBase;
import com.baidu.navisdk.module.routeresultbase.view.support.module.toolbox.model.ItemInfo;
import com.baidu.navisdk.module.yellowtips.interfaces.YellowTipsCallback;

/** The car route-result page's view, which the host map app makes and hands to RouteResultPageController. */
public abstract class RouteResultView extends RouteResultViewBase {
    /** True when the tip shows. */
    public abstract boolean showYellowTips(int priority, String id, int type, String text, YellowTipsCallback callback);

    public abstract void showItemInfo(ItemInfo item);

    public abstract void refresh();
}
