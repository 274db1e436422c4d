package com.baidu.navisdk.commute.ui.widgets.scroll;

import com.baidu.navisdk.model.datastruct.ScrollEdge;

/** Tells a scroller inside the commute panel at which edge the panel rests. */
public interface SceneScrollAdapter {
    ScrollEdge getScrollEdge();
}
