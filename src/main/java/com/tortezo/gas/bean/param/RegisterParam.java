/*
 * Registration request carrying car number, driver name, phone number and verification code, all
 * as strings.
 */
package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class RegisterParam {
    public String carNum;
    public String driverName;
    public String phoneNum;
    /**
     * The JSON key is the field name as spelled here, so renaming the field changes the key the
     * server receives.
     */
    public String veriferCode;

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setVeriferCode(String veriferCode) {
        this.veriferCode = veriferCode;
    }
}
