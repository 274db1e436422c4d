package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

/** A start, via or end node of a route. */
public class RoutePlanNode {
    public GeoPoint mGeoPoint;
    /** Where the node came from (a search, the map, the car position, ...). */
    public int mFrom;
    public String mName;
    public String mDescription;
    public String mUID;
    public int mNodeType;

    public RoutePlanNode() {
    }

    public RoutePlanNode(GeoPoint geoPoint, int from, String name, String description) {
        mGeoPoint = geoPoint;
        mFrom = from;
        mName = name;
        mDescription = description;
    }

    public void setGeoPoint(GeoPoint geoPoint) {
        mGeoPoint = geoPoint;
    }

    public void setFrom(int from) {
        mFrom = from;
    }

    public void setUID(String uid) {
        mUID = uid;
    }

    @Override
    public String toString() {
        return "RoutePlanNode(" + mName + ", " + mGeoPoint + ", type " + mNodeType + ")";
    }
}
