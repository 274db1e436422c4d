package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class ChangePhoneParam {
    public String newPhone;
    public String verifyCode;

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getNewPhone() {
        return newPhone;
    }
}
