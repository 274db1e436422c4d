// Stand-in for the navigation engine's native search control (JNI). It holds the background POI
// cache that the map draws from; it has no district data, and no search has run yet (net mode 0).
package com.baidu.navisdk.jni.nativeif;

import android.os.Bundle;

import com.baidu.navisdk.model.datastruct.DistrictInfo;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class JNISearchControl {
    public static final JNISearchControl sInstance = new JNISearchControl();

    public final List<Bundle> backgroundPois = new ArrayList<>();
    public int backgroundPoiType;

    public int GetNetModeOfLastResult() {
        return 0;
    }

    public DistrictInfo getDistrictById(int id) {
        return null;
    }

    public DistrictInfo getParentDistrict(int id) {
        return null;
    }

    public DistrictInfo getDistrictByPoint(GeoPoint point, int accuracy) {
        return null;
    }

    public int clearBkgCache() {
        backgroundPois.clear();
        return 0;
    }

    public int clearPoiCache() {
        return 0;
    }

    /** Update type 1 replaces the cache, other types add to it; returns 0 on success. */
    public int updateBkgCache(ArrayList<Bundle> pois, int poiType, int updateType, int offsetLevel) {
        if (updateType == 1) {
            backgroundPois.clear();
        }
        backgroundPois.addAll(pois);
        backgroundPoiType = poiType;
        return 0;
    }
}
