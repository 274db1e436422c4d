// Stand-in for the navigation engine's coordinate conversion: the map's plane coordinates are
// taken as spherical Mercator metres.
package com.baidu.navisdk.util.common;

import android.os.Bundle;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class CoordUtils {
    private static final double EARTH_RADIUS = 6378137.0;

    /** Plane coordinates to longitude ("LLx") and latitude ("LLy") in millionths of a degree. */
    public static Bundle convertToLL(int x, int y) {
        double longitude = Math.toDegrees(x / EARTH_RADIUS);
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        Bundle bundle = new Bundle();
        bundle.putInt("LLx", (int) Math.round(longitude * 1e6));
        bundle.putInt("LLy", (int) Math.round(latitude * 1e6));
        return bundle;
    }

    public static GeoPoint toGeoPoint(double latitude, double longitude) {
        return new GeoPoint((int) Math.round(longitude * 1e6), (int) Math.round(latitude * 1e6));
    }
}
