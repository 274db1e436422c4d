/*
 * Models a history as a list of VerifyData records. Each record holds a member id and phone
 * number, a station, a verification state and time, the verifier's phone and name, and a nested
 * list of VerifyDetailData exchange lines. Data runs three levels deep: the outer list, the
 * verification record and the detail line. Every class exposes public fields with getters and
 * setters that pass references through, so a list returned by a getter is the stored list. Time
 * values are boxed Long and stay null until set.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

public class ExchangeHistoryData {

    /**
     * Null until set; code iterating getList() must check for null first, because no empty-list
     * fallback exists here.
     */
    public List<VerifyData> list;

    public List<VerifyData> getList() {
        return list;
    }

    public void setList(List<VerifyData> list) {
        this.list = list;
    }


    /**
     * Static nested class, and VerifyDetailData inside it is static too, so records at each level
     * can be created independently of their parents.
     */
    public static class VerifyData {

        /**
         * memberId and phoneNo exist both here and on each detail line, and nothing keeps the
         * copies in step.
         */
        public int memberId;
        public String phoneNo;
        public String stationName;
        public int verifyState;
        /**
         * Boxed Long: null means no time was set, and unboxing a null into a long throws
         * NullPointerException.
         */
        public Long verifyTime;
        public String verifyPhone;
        public String verifyName;
        /**
         * Each VerifyData holds its own detail list, which may be null or empty, and no count of
         * it is stored alongside.
         */
        public List<VerifyDetailData> exchangeDetailList;

        public List<VerifyDetailData> getExchangeDetailList() {
            return exchangeDetailList;
        }

        public int getMemberId() {
            return memberId;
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

        public int getVerifyState() {
            return verifyState;
        }

        public Long getVerifyTime() {
            return verifyTime;
        }

        public void setExchangeDetailList(List<VerifyDetailData> exchangeDetailList) {
            this.exchangeDetailList = exchangeDetailList;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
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

        public void setVerifyState(int verifyState) {
            this.verifyState = verifyState;
        }

        public void setVerifyTime(Long verifyTime) {
            this.verifyTime = verifyTime;
        }


        /**
         * Has the same nineteen field names as ExchangeData.ListBean, but exchangeTime and
         * verifyTime are both Long here, where ExchangeData uses long and Date, so values must be
         * converted when moving between the two classes.
         */
        public static class VerifyDetailData {

            public int id;
            public int memberId;
            public String phoneNo;
            /**
             * verifyId is a plain int set by whoever fills the line; it is not tied to the
             * enclosing VerifyData object, so moving a line to another record leaves it unchanged.
             */
            public int verifyId;
            public String stationName;
            public int sectionId;
            public int commodityId;
            /**
             * singleIntegral and exchangeNum are separate ints; no product of them, and no sum
             * over the detail list, is computed here.
             */
            public int singleIntegral;
            public int exchangeNum;
            public int exchangeState;
            /**
             * exchangeTime and verifyTime are boxed, so either may be null on a line even when the
             * enclosing VerifyData has a verifyTime.
             */
            public Long exchangeTime;
            public Long verifyTime;
            /**
             * verifyState exists both here and on VerifyData, so a line's state and its record's
             * state are separate values that may differ.
             */
            public int verifyState;
            /**
             * exchangeId and verifyTradeId are strings, while id and commodityId are ints; the
             * string ids compare correctly with equals, not ==.
             */
            public String exchangeId;
            public String commodityName;
            public String companyName;
            public String regionName;
            public int commodityType;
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

            public Long getExchangeTime() {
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

            public Long getVerifyTime() {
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

            public void setExchangeTime(Long exchangeTime) {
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

            public void setVerifyTime(Long verifyTime) {
                this.verifyTime = verifyTime;
            }

            public void setVerifyTradeId(String verifyTradeId) {
                this.verifyTradeId = verifyTradeId;
            }
        }
    }
}
