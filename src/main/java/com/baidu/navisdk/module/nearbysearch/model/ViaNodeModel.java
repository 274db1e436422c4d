/*
 * A route via node that also records the nearby-search type and keyword that produced it. setName
 * fills mName, which RoutePlanNode sets only through its constructor.
 */
package com.baidu.navisdk.module.nearbysearch.model;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

/** A via node of the route, with the nearby search that found it. */
public class ViaNodeModel extends RoutePlanNode {
    public int searchType;
    public String searchKeyword;

    public ViaNodeModel() {
    }

    /**
     * Sets only the point; name, origin and node type keep their defaults of null and 0.
     */
    public ViaNodeModel(GeoPoint geoPoint) {
        mGeoPoint = geoPoint;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }
}
