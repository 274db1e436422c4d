/*
 * Holds one String verifyCode with a getter and setter that pass it through.
 */
package com.tortezo.gas.bean.data;

public class VerifyCodeData {

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String verifyCode;
}
