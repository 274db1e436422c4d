package com.baidu.navisdk.module.vehiclemanager;

/** The vehicle that the user navigates with (1: car). */
public class VehicleManager {
    private static final VehicleManager INSTANCE = new VehicleManager();

    public int vehicleId = 1;

    public static VehicleManager getInstance() {
        return INSTANCE;
    }

    public int getVehicleId() {
        return vehicleId;
    }
}
