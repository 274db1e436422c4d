// Stand-in for the navigation engine's native guidance control (JNI): the current speed comes from
// the device's last known GPS fix; guidance URL settings are only kept.
package com.baidu.navisdk.jni.nativeif;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.navisdk.framework.ContextProvider;

import java.util.HashMap;
import java.util.Map;

public class JNIGuidanceControl {
    private static final JNIGuidanceControl INSTANCE = new JNIGuidanceControl();

    private final Map<String, String> urls = new HashMap<>();

    public static JNIGuidanceControl getInstance() {
        return INSTANCE;
    }

    /** The address of the cloud route guidance, or null when guidance runs on the device. */
    public String isRouteGuideCloud() {
        return urls.get("routeguidecloud");
    }

    public void loadUrlAddrConfigParams(String key, String url) {
        urls.put(key, url);
    }

    /** Speed in m/s of the last GPS fix, 0 without one. */
    public double getCurAdjustedGPSSpeed() {
        Context context = ContextProvider.getInstance().getContext();
        if (context == null) {
            return 0;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return fix == null ? 0 : fix.getSpeed();
        } catch (SecurityException e) {
            return 0;
        }
    }
}
