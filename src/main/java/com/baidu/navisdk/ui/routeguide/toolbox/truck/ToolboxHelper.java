package com.baidu.navisdk.ui.routeguide.toolbox.truck;

import android.view.View;

import com.baidu.navisdk.ui.routeguide.toolbox.Toolbox;

/** Hands the clicks on a toolbox's item views (tagged with the item id) to the toolbox's callback. */
public class ToolboxHelper implements View.OnClickListener {
    private Toolbox toolbox;

    public void attach(Toolbox toolbox) {
        this.toolbox = toolbox;
    }

    @Override
    public void onClick(View view) {
        if (toolbox != null && toolbox.callback != null) {
            toolbox.callback.onItemClick((Integer) view.getTag());
        }
    }
}
