package com.baidu.navisdk.comapi.routeplan.v2;

/** The route planner's record of the route it planned last. */
public class RoutePlanModel {
    private RoutePlanNodePair nodePair;

    public RoutePlanNodePair getNodePair() {
        return nodePair;
    }

    public void setNodePair(RoutePlanNodePair nodePair) {
        this.nodePair = nodePair;
    }
}
