/*
 * Holds a list of records, each pairing a commodity name with an exchange count and a phone
 * number. The outer class only wraps that list in its data field, which is null until set.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

public class IntegralExchangeMsg {
    /**
     * commodityName : 尖锐湿疣疫苗
     * exchangeNum : 2
     * phoneNo : xxxx
     */

    public List<MsgList> data;

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it reach this
     * object.
     */
    public List<MsgList> getData() {
        return data;
    }

    public void setData(List<MsgList> data) {
        this.data = data;
    }

    /**
     * exchangeNum is a primitive int, so a record whose count was never set reads 0 rather than
     * null.
     */
    public static class MsgList {
        public String commodityName;
        public int exchangeNum;
        public String phoneNo;

        public String getCommodityName() {
            return commodityName;
        }

        public int getExchangeNum() {
            return exchangeNum;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setExchangeNum(int exchangeNum) {
            this.exchangeNum = exchangeNum;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }
}
