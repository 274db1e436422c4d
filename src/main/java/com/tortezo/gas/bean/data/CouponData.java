/*
 * Represents a coupon list as a total plus ListBean entries, each holding a type code and title, a
 * coupon number, amounts, a validity window, a status and a selection flag. Outer and nested
 * classes expose public fields beside getters and setters that pass values through. total is held
 * apart from list and is not derived from it.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

public class CouponData {

    /**
     * total : 2
     * list : [{"couTypeCode":"SN_OIL","couNo":"5ce5ee5ab9113d7a32b20956","restNum":"188","validStartDate":"2019-05-23 17:54","validEndDate":"2019-06-01 17:14","status":0},{"couTypeCode":"CUSTOM","couNo":"5ce5ee5ab9113d7a32b20956","restNum":"188","validStartDate":"2019-05-23 17:54","validEndDate":"2019-06-01 17:14","status":0}]
     */

    public int total;
    /**
     * Can be null if never set; getList hands back this same reference, so changes to the returned
     * list change this object.
     */
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so entries can be created without a CouponData instance.
     */
    public static class ListBean {
        /**
         * couTypeCode : SN_OIL
         * couNo : 5ce5ee5ab9113d7a32b20956
         * restNum : 188
         * validStartDate : 2019-05-23 17:54
         * validEndDate : 2019-06-01 17:14
         * status : 0
         */
        public boolean check = false; // 是否勾选中

        public String activityRuleUrl;  // 活动规则地址
        /**
         * Boxed Integer, so it is null until set; unboxing it to int with no null check throws
         * NullPointerException.
         */
        public Integer consumedTimes; //  会员已经核销次数
        public String couNo; // 券号
        /**
         * couNum and restNum hold amounts as strings, so arithmetic or comparison needs parsing
         * first, and a non-numeric value fails only at that point.
         */
        public String couNum; //券总额度
        public String couTypeCode;
        public String couTypeTitle;
        public double faceValue;
        /**
         * Under JavaBeans naming, isMine() and setMine() describe a property called mine, while
         * the public field is named isMine, so tools that map by field name and tools that map by
         * accessor use different keys.
         */
        public boolean isMine;
        public String restNum; //券剩余额度
        /**
         * status and type are plain int codes whose default, 0, is also a value a setter can
         * store.
         */
        public int status;
        public int type;
        public String validEndDate;
        public String validStartDate;

        public String getActivityRuleUrl() {
            return activityRuleUrl;
        }

        public Integer getConsumedTimes() {
            return consumedTimes;
        }

        public String getCouNo() {
            return couNo;
        }

        public String getCouNum() {
            return couNum;
        }

        public String getCouTypeCode() {
            return couTypeCode;
        }

        public String getCouTypeTitle() {
            return couTypeTitle;
        }

        public double getFaceValue() {
            return faceValue;
        }

        public boolean isCheck() {
            return check;
        }

        public boolean isMine() {
            return isMine;
        }

        public String getRestNum() {
            return restNum;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getValidEndDate() {
            return validEndDate;
        }

        public String getValidStartDate() {
            return validStartDate;
        }

        public void setActivityRuleUrl(String activityRuleUrl) {
            this.activityRuleUrl = activityRuleUrl;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public void setConsumedTimes(Integer consumedTimes) {
            this.consumedTimes = consumedTimes;
        }

        public void setCouNo(String couNo) {
            this.couNo = couNo;
        }

        public void setCouNum(String couNum) {
            this.couNum = couNum;
        }

        public void setCouTypeCode(String couTypeCode) {
            this.couTypeCode = couTypeCode;
        }

        public void setCouTypeTitle(String couTypeTitle) {
            this.couTypeTitle = couTypeTitle;
        }

        public void setFaceValue(double faceValue) {
            this.faceValue = faceValue;
        }

        public void setMine(boolean mine) {
            isMine = mine;
        }

        public void setRestNum(String restNum) {
            this.restNum = restNum;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValidEndDate(String validEndDate) {
            this.validEndDate = validEndDate;
        }

        public void setValidStartDate(String validStartDate) {
            this.validStartDate = validStartDate;
        }
    }
}
