/*
 * Holds one write-off record: customer phone, station name, verifier name and phone, a boxed Long
 * verifyTime, and a list of ExchangeDetail items. Each item has a commodity name, an exchange
 * count and a per-item integral. Every accessor passes its value through unchanged, and nothing
 * here totals the items.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

public class WriteOffData {

    /**
     * phoneNo：客户电话
     * exchangeDetailList：兑换码明细
     * stationName：兑换站点名
     * verifyName:核销人
     * verifyPhone:核销人电话
     * verifyTime：核销时间
     */

    public String phoneNo;
    /**
     * Null until set. The getter returns the stored list itself, so changes made to it by a caller
     * appear here.
     */
    public List<ExchangeDetail> exchangeDetailList;
    public String stationName;
    public String verifyName;
    public String verifyPhone;
    /**
     * A boxed Long, so it can be null. Unboxing a null into a long throws NullPointerException.
     */
    public Long verifyTime;

    public List<ExchangeDetail> getExchangeDetailList() {
        return exchangeDetailList;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getStationName() {
        return stationName;
    }

    public String getVerifyName() {
        return verifyName;
    }

    public String getVerifyPhone() {
        return verifyPhone;
    }

    public Long getVerifyTime() {
        return verifyTime;
    }

    public void setExchangeDetailList(List<ExchangeDetail> exchangeDetailList) {
        this.exchangeDetailList = exchangeDetailList;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setVerifyName(String verifyName) {
        this.verifyName = verifyName;
    }

    public void setVerifyPhone(String verifyPhone) {
        this.verifyPhone = verifyPhone;
    }

    public void setVerifyTime(Long verifyTime) {
        this.verifyTime = verifyTime;
    }

    public static class ExchangeDetail{
        /**
         * commodityName：商品名称
         * exchangeNum：兑换数量
         * singleIntegral：单张积分
         */
        public String commodityName;
        /**
         * Nothing multiplies these two fields. For exchangeNum 3 and singleIntegral 50, the caller
         * has to compute the 150 total.
         */
        public int exchangeNum;
        public int singleIntegral;

        public String getCommodityName() {
            return commodityName;
        }

        public int getExchangeNum() {
            return exchangeNum;
        }

        public int getSingleIntegral() {
            return singleIntegral;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setExchangeNum(int exchangeNum) {
            this.exchangeNum = exchangeNum;
        }

        public void setSingleIntegral(int singleIntegral) {
            this.singleIntegral = singleIntegral;
        }
    }
}
