/*
 * Holds one POI's data in public fields with no logic; its distance, route cost and opening time
 * are kept as strings, not numbers.
 */
package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

/** A POI along the route. */
public class BestWayPoi {
    public GeoPoint location;
    public String name;
    public String address;
    public String distanceText;
    public String uid;
    public int brandIdType;
    public int status;
    public String poiTag;
    public String routeCost;
    public String shopOpenTime;
}
