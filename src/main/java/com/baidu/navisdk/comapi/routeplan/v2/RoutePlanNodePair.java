package com.baidu.navisdk.comapi.routeplan.v2;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

/** The start (first) and end (second) of a planned route. */
public class RoutePlanNodePair {
    public final RoutePlanNode first;
    public final RoutePlanNode second;

    public RoutePlanNodePair(RoutePlanNode first, RoutePlanNode second) {
        this.first = first;
        this.second = second;
    }
}
