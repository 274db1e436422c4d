package com.baidu.navisdk.module.routeresultbase.view.support.module.routetab;

import android.view.View;

/** One tab of a route tab bar, over its view: a selected tab shows as selected. */
public class TabItemHolder {
    public final View view;

    public TabItemHolder(View view) {
        this.view = view;
    }

    public void select(boolean selected) {
        view.setSelected(selected);
    }
}
