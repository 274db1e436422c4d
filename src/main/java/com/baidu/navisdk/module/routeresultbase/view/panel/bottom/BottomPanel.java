package com.baidu.navisdk.module.routeresultbase.view.panel.bottom;

import android.view.View;

/** The bottom panel of a route-result page, over the view it shows. */
public class BottomPanel<C> {
    public final View view;

    public BottomPanel(View view) {
        this.view = view;
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }
}
