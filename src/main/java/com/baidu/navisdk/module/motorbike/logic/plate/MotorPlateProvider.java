package com.baidu.navisdk.module.motorbike.logic.plate;

/** The motorbike's plate, as route planning asks for it. */
public interface MotorPlateProvider {
    String getPlate();

    int getPlateType();

    PlateInfo getPlateInfo();
}
