package com.baidu.navisdk.model.modelfactory;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

/** The route being planned: its start and end, the net mode and the navigation type (0: China). */
public class RoutePlanModel {
    private RoutePlanNode startNode;
    private RoutePlanNode endNode;
    private String netMode = "online";
    private int naviType;

    public RoutePlanNode getStartNode() {
        return startNode;
    }

    public RoutePlanNode getEndNode() {
        return endNode;
    }

    /** Set by the route planner for each route it plans. */
    public void setNodes(RoutePlanNode start, RoutePlanNode end) {
        startNode = start;
        endNode = end;
    }

    public String getNetMode() {
        return netMode;
    }

    public int getNaviType() {
        return naviType;
    }
}
