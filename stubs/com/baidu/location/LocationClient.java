/*
 * Imitates the location SDK's client using Android's cached fixes instead of positioning of its
 * own. The SDK can keep reporting at the option's scan span, but here each start() yields at most
 * one report. Of the option, only the coordinate type is read.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the location SDK's client (a device service, not served): start() reports
 * Android's last known location (the most accurate of the enabled providers' fixes, in the
 * coordinate type the option asks for) to the registered listeners on the main thread, once per
 * start(). With no known location nothing is reported.
 */
public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private String coorType;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        coorType = option.coorType;
    }

    public void start() {
        // Any report still pending is dropped first, so several start() calls before it runs give
        // a single report.
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }

    private void report() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best != null) {
            BDLocation fix = "bd09ll".equals(coorType) ? toBd09(best.getLatitude(), best.getLongitude())
                    : new BDLocation(best.getLatitude(), best.getLongitude());
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        }
    }

    /**
     * WGS-84 to BD-09 as HomeFragment converts a cached fix: to GCJ-02 inside China's bounding box
     * (offsets on the Krasovsky ellipsoid), then Baidu's shift.
     */
    private static BDLocation toBd09(double lat, double lon) {
        if (lon >= 72.004 && lon <= 137.8347 && lat >= 0.8293 && lat <= 55.8271) {
            double x = lon - 105.0, y = lat - 35.0, pi = Math.PI;
            double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                    + (20.0 * Math.sin(2.0 * x * pi) + 20.0 * Math.sin(6.0 * x * pi)) * 2.0 / 3.0
                    + (40.0 * Math.sin(y / 3.0 * pi) + 20.0 * Math.sin(y * pi)) * 2.0 / 3.0
                    + (320.0 * Math.sin(y * pi / 30.0) + 160.0 * Math.sin(y / 12.0 * pi)) * 2.0 / 3.0;
            double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                    + (20.0 * Math.sin(2.0 * x * pi) + 20.0 * Math.sin(6.0 * x * pi)) * 2.0 / 3.0
                    + (40.0 * Math.sin(x / 3.0 * pi) + 20.0 * Math.sin(x * pi)) * 2.0 / 3.0
                    + (300.0 * Math.sin(x / 30.0 * pi) + 150.0 * Math.sin(x / 12.0 * pi)) * 2.0 / 3.0;
            double a = 6378245.0, ee = 0.00669342162296594323;
            double radLat = lat / 180.0 * pi, magic = 1.0 - ee * Math.sin(radLat) * Math.sin(radLat);
            lat += dLat * 180.0 / ((1.0 - ee) * a / (magic * Math.sqrt(magic)) * pi);
            lon += dLon * 180.0 / (Math.cos(radLat) * (a / Math.sqrt(magic)) * pi);
        }
        double z = Math.sqrt(lon * lon + lat * lat) + 2e-05 * Math.sin(lat * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(lat, lon) + 3e-06 * Math.cos(lon * Math.PI * 3000.0 / 180.0);
        return new BDLocation(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
