// Stand-in for the navigation engine's car location: the device's last known positions.
package com.baidu.navisdk.util.logic;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class CarLocationManager {
    private static final CarLocationManager INSTANCE = new CarLocationManager();

    public static CarLocationManager getInstance() {
        return INSTANCE;
    }

    /** The last GPS fix, or null. */
    public GeoPoint getCurrentPoint() {
        return toPoint(LocationManager.GPS_PROVIDER);
    }

    /** The last network fix, or null. */
    public GeoPoint getLastPoint() {
        return toPoint(LocationManager.NETWORK_PROVIDER);
    }

    private GeoPoint toPoint(String provider) {
        Context context = ContextProvider.getInstance().getContext();
        if (context == null) {
            return null;
        }
        try {
            Location fix = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(provider);
            return fix == null ? null : new GeoPoint((int) (fix.getLongitude() * 1e6), (int) (fix.getLatitude() * 1e6));
        } catch (SecurityException e) {
            return null;
        }
    }
}
