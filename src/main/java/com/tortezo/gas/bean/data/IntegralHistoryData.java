/*
 * Models exchange history as three nested levels. The outer object holds a list of exchange
 * records and a total, each record holds a list of exchanged items, and each item carries its own
 * commodity, quantity and verification fields. Every type only stores values: nothing computes one
 * field from another or keeps the levels consistent. Callers therefore walk list and then
 * exchangeDetailList, checking each for null.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

public class IntegralHistoryData {
    public List<HistoryList> list;
    /**
     * total is stored apart from list, and nothing here ties it to list.size(). An instance
     * holding 10 records can carry a total of 37 unchanged.
     */
    public int total;

    public List<HistoryList> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<HistoryList> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One exchange record. Its exchangeId is a String, as is the exchangeId in each nested item,
     * and no code here checks that the two match.
     */
    public static class HistoryList {

        public List<ExchangeGoodList> exchangeDetailList;
        public String exchangeId;
        public int exchangeState;
        /**
         * exchangeTime is held as a long, so a value past the int range, such as
         * 1,700,000,000,000, fits without overflow.
         */
        public long exchangeTime;
        public String imgStr;
        public String stationName;
        /**
         * totalIntegral is stored as given, not summed from the items' singleIntegral and
         * exchangeNum. The class never checks that two items at 3 × 50 and 1 × 20 add up to 170.
         */
        public int totalIntegral;

        /**
         * Returns the stored list itself, which is null if never set, so callers iterating it must
         * guard against null.
         */
        public List<ExchangeGoodList> getExchangeDetailList() {
            return exchangeDetailList;
        }

        public String getExchangeId() {
            return exchangeId;
        }

        public int getExchangeState() {
            return exchangeState;
        }

        public long getExchangeTime() {
            return exchangeTime;
        }

        public String getImgStr() {
            return imgStr;
        }

        public String getStationName() {
            return stationName;
        }

        public int getTotalIntegral() {
            return totalIntegral;
        }

        public void setExchangeDetailList(List<ExchangeGoodList> exchangeDetailList) {
            this.exchangeDetailList = exchangeDetailList;
        }

        public void setExchangeId(String exchangeId) {
            this.exchangeId = exchangeId;
        }

        public void setExchangeState(int exchangeState) {
            this.exchangeState = exchangeState;
        }

        public void setExchangeTime(long exchangeTime) {
            this.exchangeTime = exchangeTime;
        }

        public void setImgStr(String imgStr) {
            this.imgStr = imgStr;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setTotalIntegral(int totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        /**
         * One exchanged item inside a record. Its numeric ids are primitive ints that read 0 when
         * never set, so a 0 cannot be told apart from an absent id.
         */
        public static class ExchangeGoodList {
            public int commodityId;
            public String commodityName;
            public String exchangeId;
            public int exchangeNum;
            public int id;
            public int memberId;
            public String phoneNo;
            public int sectionId;
            public int singleIntegral;
            public String stationName;
            public int verifyId;
            /**
             * verifyState is a bare int with no constants defined here, so its meaning lies with
             * the code that sets and reads it.
             */
            public int verifyState;
            /**
             * verifyTradeId is a String while verifyId is an int, so the two cannot be compared
             * without conversion.
             */
            public String verifyTradeId;

            public int getCommodityId() {
                return commodityId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getExchangeId() {
                return exchangeId;
            }

            public int getExchangeNum() {
                return exchangeNum;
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

            public String getVerifyTradeId() {
                return verifyTradeId;
            }

            public void setCommodityId(int commodityId) {
                this.commodityId = commodityId;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public void setExchangeId(String exchangeId) {
                this.exchangeId = exchangeId;
            }

            public void setExchangeNum(int exchangeNum) {
                this.exchangeNum = exchangeNum;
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

            public void setVerifyTradeId(String verifyTradeId) {
                this.verifyTradeId = verifyTradeId;
            }
        }
    }
}
