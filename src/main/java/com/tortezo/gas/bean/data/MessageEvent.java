/*
 * Pairs a message code with an integral value. The only constructor takes both, so Java supplies
 * no no-argument constructor and every instance starts with both values set.
 */
package com.tortezo.gas.bean.data;

/**
 * 积分消息更新
 * 0正常消息
 * 1更新会员积分
 */

public class MessageEvent {
    public MessageEvent(int message, int integral) {
        this.message = message;
        this.integral = integral;
    }

    public int message;
    public int integral;

    public int getIntegral() {
        return integral;
    }

    public int getMessage() {
        return message;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setMessage(int message) {
        this.message = message;
    }

}
