/*
 * Bundles an int type, an int errCode and a String code, set together by the only constructor and
 * changeable later through setters. With no no-argument constructor, every instance starts from
 * explicit values.
 */
package com.tortezo.gas.bean.data;

public class WxResponseData {
    public int type;
    public int errCode;
    public String code;

    public WxResponseData(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
