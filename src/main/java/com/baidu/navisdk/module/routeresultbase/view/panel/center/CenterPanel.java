package com.baidu.navisdk.module.routeresultbase.view.panel.center;

import android.view.View;

import com.baidu.navisdk.module.routeresultbase.view.support.module.toolbox.model.ItemInfo;

/**
 * The center panel of a route-result page, over the view it shows: it shows the toolbox item it is
 * given, and hides when the page switches to the scene of another vehicle.
 */
public class CenterPanel<C> {
    public final View view;
    public ItemInfo itemInfo;

    public CenterPanel(View view) {
        this.view = view;
    }

    public void update(ItemInfo itemInfo) {
        this.itemInfo = itemInfo;
        view.setVisibility(View.VISIBLE);
    }

    public void onSceneChanged() {
        view.setVisibility(View.GONE);
    }
}
