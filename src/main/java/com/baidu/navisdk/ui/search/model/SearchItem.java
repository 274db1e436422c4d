/*
 * Holds one search result and converts results into BestWayPoi route entries. convertToRouteList
 * maps each item through toRouteItem, which copies the location, name, address and uid and builds
 * a distance label cleaned by stripDecimalSuffix.
 */
package com.baidu.navisdk.ui.search.model;

import android.text.TextUtils;

import com.baidu.navisdk.model.datastruct.BestWayPoi;
import com.baidu.navisdk.util.common.DistanceFormatter;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果Item
 */
public class SearchItem {
    // 名称
    public String name;
    // 地址
    public String address;

    public int type;

    public String cityName;

    public String distanceText;

    public double distance;

    public String uid;

    public GeoPoint location;

    @Override
    public String toString() {
        return "n: " + name
                + "a: " + address
                + "c: " + type
                + "cn: " + cityName
                + "d: " + distanceText
                + "dv: " + distance;
    }

    public static String stripDecimalSuffix(String str) {
        if(TextUtils.isEmpty(str)) {
            return str;
        }
        // Every ".0" occurrence is removed, so "3.0km" becomes "3km"; null or empty input is
        // returned unchanged by the check above.
        if(str.contains(".0")) {
            return str.replace(".0", "");
        }
        return str;
    }

    public static BestWayPoi toRouteItem(SearchItem searchItem) {
        // Stays null for a null input, and convertToRouteList relies on that to skip such entries.
        BestWayPoi routeItem = null;
        if (searchItem != null) {
            routeItem = new BestWayPoi();
            routeItem.location = searchItem.location;
            routeItem.name = searchItem.name;
            routeItem.address = searchItem.address;
            StringBuffer distanceBuffer = new StringBuffer();
            // The distance is truncated to int before formatting, so 1234.7 becomes 1234, and the
            // formatted text is written into distanceBuffer.
            DistanceFormatter.formatDistance((int) searchItem.distance, DistanceFormatter.UNIT.ZH, distanceBuffer);

            String distText = stripDecimalSuffix(distanceBuffer.toString());
            // The cleaned distance text gets a fixed Chinese prefix before it is stored.
            routeItem.distanceText = "距离" + distText;
            routeItem.uid = searchItem.uid;
        }
        return routeItem;
    }

    public static List<BestWayPoi> convertToRouteList(List<SearchItem> list) {
        // A null list yields null and an empty list yields an empty list. Null elements are
        // dropped, so the result can be shorter than the input.
        if (list == null) {
            return null;
        }
        List<BestWayPoi> ret = new ArrayList<>();
        BestWayPoi routeItem;
        for (SearchItem item : list) {
            routeItem = toRouteItem(item);
            if (routeItem != null) {
                ret.add(routeItem);
            }
        }
        return ret;
    }
}
