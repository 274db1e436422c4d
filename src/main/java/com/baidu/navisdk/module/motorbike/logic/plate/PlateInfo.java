/*
 * Adds a region and an extra string to RoutePreference's plate and plate type, reads all four from
 * a car-owner Bundle, and compares plates by value across all four fields.
 */
package com.baidu.navisdk.module.motorbike.logic.plate;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.navisdk.module.routepreference.RoutePreference;

/** The motorbike's plate: number, region, type and extra data. */
public class PlateInfo extends RoutePreference {
    public String plateRegion = "";
    public String plateExtra = "";

    public PlateInfo() {
    }

    /** Reads the car owner's data: keys "plate", "plate_type", "plate_region" and "plate_extra". */
    public PlateInfo(Bundle carOwner) {
        super(carOwner);
        // Bundle.getString returns the default for an absent key or a stored null, so both fields
        // come out non-null here.
        plateRegion = carOwner.getString("plate_region", "");
        plateExtra = carOwner.getString("plate_extra", "");
    }

    public void setPlateInfo(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    /**
     * Copies the same four fields that equals compares.
     */
    public void copyFrom(PlateInfo other) {
        plate = other.plate;
        plateRegion = other.plateRegion;
        plateType = other.plateType;
        plateExtra = other.plateExtra;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PlateInfo)) {
            return false;
        }
        PlateInfo other = (PlateInfo) o;
        // TextUtils.equals counts two nulls as equal, so a plate set to null through setPlateInfo
        // still matches another null plate.
        return plateType == other.plateType && TextUtils.equals(plate, other.plate)
                && TextUtils.equals(plateRegion, other.plateRegion) && TextUtils.equals(plateExtra, other.plateExtra);
    }

    @Override
    public int hashCode() {
        // Uses only plate and type, a subset of what equals checks, so equal objects hash alike; a
        // null plate counts as 0.
        return (plate == null ? 0 : plate.hashCode()) * 31 + plateType;
    }
}
