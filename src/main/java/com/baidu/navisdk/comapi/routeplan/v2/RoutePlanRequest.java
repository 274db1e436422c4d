package com.baidu.navisdk.comapi.routeplan.v2;

import android.os.Bundle;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;

import java.util.ArrayList;

/** A request to plan a route from the start node through the via nodes to the end node. */
public class RoutePlanRequest {
    public RoutePlanNode startNode;
    public RoutePlanNode endNode;
    public ArrayList<RoutePlanNode> viaNodes;
    public int profile;
    public int strategy;
    public Object extraData;
    public Bundle extras;

    @Override
    public String toString() {
        return "RoutePlanRequest(start " + startNode + ", via " + viaNodes + ", end " + endNode
                + ", profile " + profile + ", strategy " + strategy + ", extras " + extras + ")";
    }
}
