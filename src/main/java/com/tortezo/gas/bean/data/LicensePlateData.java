/*
 * Holds one plate string, null until set, with a matching getter and setter.
 */
package com.tortezo.gas.bean.data;

public class LicensePlateData {
    /**
     * plate : 车牌
     */
    public String plate;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }
}
