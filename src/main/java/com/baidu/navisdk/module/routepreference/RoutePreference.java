package com.baidu.navisdk.module.routepreference;

import android.os.Bundle;

/**
 * What route planning weighs of the vehicle besides the preference bits: its plate and the plate's
 * type (0 or 1; -1 when unknown), as the host's car-owner data holds them.
 */
public class RoutePreference {
    public String plate = "";
    public int plateType = -1;

    public RoutePreference() {
    }

    /** Reads the car owner's data: keys "plate" and "plate_type". */
    public RoutePreference(Bundle carOwner) {
        plate = carOwner.getString("plate", "");
        plateType = carOwner.getInt("plate_type", -1);
    }
}
