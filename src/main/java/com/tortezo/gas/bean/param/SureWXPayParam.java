package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class SureWXPayParam {
    public int errNo;
    public int payStatus;
    public String mchOrderNo;

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setMchOrderNo(String mchOrderNo) {
        this.mchOrderNo = mchOrderNo;
    }
}
