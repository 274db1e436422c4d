package com.baidu.navisdk.comapi.routeplan.v2;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

/** The parameters of a route plan from a start to an end node. */
public class RoutePlanParams {
    public RoutePlanNode startNode;
    public RoutePlanNode endNode;
    public int entryType;
    public int calcMode;
    public int preference;
}
