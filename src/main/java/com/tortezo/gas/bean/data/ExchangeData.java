/*
 * Describes an exchange summary: a station name, total and remaining points, an image string and a
 * list of ListBean exchange lines. Each line records a commodity, quantity, per-item points,
 * member and phone number, region, company, exchange and verification states and times, and a
 * verification trade number. Every field is public and has a getter and setter that pass it
 * through unchanged. The line fields share their names with ExchangeHistoryData.VerifyDetailData,
 * but two of the time fields use different Java types here.
 */
package com.tortezo.gas.bean.data;

import java.util.Date;
import java.util.List;

public class ExchangeData {

    public String stationName;
    /**
     * totalIntegral and restIntegral are stored independently; nothing here derives one from the
     * other or from the exchange lines, so they can disagree if set separately.
     */
    public int totalIntegral;
    public int restIntegral;
    public String imgStr;
    /**
     * Null until set; the getter returns it without substituting an empty list.
     */
    public List<ListBean> exchangeDetailList;


    public List<ListBean> getExchangeDetailList() {
        return exchangeDetailList;
    }

    public String getImgStr() {
        return imgStr;
    }

    public int getRestIntegral() {
        return restIntegral;
    }

    public String getStationName() {
        return stationName;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setExchangeDetailList(List<ListBean> exchangeDetailList) {
        this.exchangeDetailList = exchangeDetailList;
    }

    public void setImgStr(String imgStr) {
        this.imgStr = imgStr;
    }

    public void setRestIntegral(int restIntegral) {
        this.restIntegral = restIntegral;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    /**
     * Static nested class, so lines can be built without an ExchangeData instance.
     */
    public static class ListBean {

        public int commodityId;
        public int exchangeState;
        public String commodityName;
        public int exchangeNum;
        /**
         * exchangeTime is a primitive long, so a missing value reads 0 and can never be null.
         */
        public long exchangeTime;
        public int sectionId;
        /**
         * id is an int while exchangeId and verifyTradeId are strings; they are separate values
         * and none is computed from another here.
         */
        public int id;
        public int memberId;
        public int verifyId;
        public String stationName;
        public int commodityType;
        public String regionName;
        public String phoneNo; //兑换人手机号
        public String companyName;
        public int singleIntegral; //积分费用
        /**
         * verifyState and exchangeState are bare int codes that default to 0.
         */
        public int verifyState;
        public String exchangeId;
        /**
         * verifyTime is a java.util.Date, unlike the long exchangeTime here and the Long
         * verifyTime in ExchangeHistoryData.VerifyDetailData. Copying between those classes
         * therefore needs an explicit conversion, because Date and Long are not assignable to each
         * other. The field stays null until set.
         */
        public Date verifyTime;
        public String verifyTradeId; // 核销号

        public int getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public int getCommodityType() {
            return commodityType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getExchangeId() {
            return exchangeId;
        }

        public int getExchangeNum() {
            return exchangeNum;
        }

        public int getExchangeState() {
            return exchangeState;
        }

        public long getExchangeTime() {
            return exchangeTime;
        }

        public int getId() {
            return id;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getRegionName() {
            return regionName;
        }

        public int getSectionId() {
            return sectionId;
        }

        public int getSingleIntegral() {
            return singleIntegral;
        }

        public String getStationName() {
            return stationName;
        }

        public int getVerifyId() {
            return verifyId;
        }

        public int getVerifyState() {
            return verifyState;
        }

        /**
         * Returns the stored Date object itself, so a caller that changes it with setTime also
         * changes this record.
         */
        public Date getVerifyTime() {
            return verifyTime;
        }

        public String getVerifyTradeId() {
            return verifyTradeId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setCommodityType(int commodityType) {
            this.commodityType = commodityType;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setExchangeId(String exchangeId) {
            this.exchangeId = exchangeId;
        }

        public void setExchangeNum(int exchangeNum) {
            this.exchangeNum = exchangeNum;
        }

        public void setExchangeState(int exchangeState) {
            this.exchangeState = exchangeState;
        }

        public void setExchangeTime(long exchangeTime) {
            this.exchangeTime = exchangeTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public void setSingleIntegral(int singleIntegral) {
            this.singleIntegral = singleIntegral;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setVerifyId(int verifyId) {
            this.verifyId = verifyId;
        }

        public void setVerifyState(int verifyState) {
            this.verifyState = verifyState;
        }

        public void setVerifyTime(Date verifyTime) {
            this.verifyTime = verifyTime;
        }

        public void setVerifyTradeId(String verifyTradeId) {
            this.verifyTradeId = verifyTradeId;
        }
    }
}
