package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class PwdLoginParam {
    public String phoneNum;
    public String memberPwd;

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setMemberPwd(String memberPwd) {
        this.memberPwd = memberPwd;
    }
}
