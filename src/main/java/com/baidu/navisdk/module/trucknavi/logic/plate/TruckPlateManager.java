package com.baidu.navisdk.module.trucknavi.logic.plate;

import android.os.Bundle;

import com.baidu.navisdk.framework.FrameworkAccount;
import com.baidu.navisdk.module.routepreference.RoutePreference;

/** The truck's plate, read from the host's car-owner data each time it is asked for. */
public final class TruckPlateManager {
    private static final TruckPlateManager INSTANCE = new TruckPlateManager();

    public static TruckPlateManager getInstance() {
        return INSTANCE;
    }

    /** The car owner's plate and type; an empty plate of unknown type when the host has none. */
    public RoutePreference getRoutePreference() {
        Bundle carOwner = FrameworkAccount.getCarOwnerInfo();
        return carOwner == null ? new RoutePreference() : new RoutePreference(carOwner);
    }

    public String getPlateNumber() {
        return getRoutePreference().plate;
    }

    public int getPlateType() {
        return getRoutePreference().plateType;
    }
}
