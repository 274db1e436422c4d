/*
 * Holds one user's promotion statistics: user id and name, phone, role and section ids and names,
 * a point total, and the last promotion date as a String. It also holds three counts, each kept
 * twice: once for the current month and once as a summary. The class has no logic. Each getter
 * returns its field and each setter stores its argument unchanged, so the code that fills it must
 * keep the paired values consistent.
 */
package com.tortezo.gas.bean.data;

/***
 *  推广员统计信息
 */
public class PromoterStatisticsData {

    /**
     * The current-month counts are stored apart from the summary counts further down. Nothing
     * keeps a month value at or below its summary, so currentMonthPromotionNum 5 with
     * summaryPromotionNum 3 is accepted.
     */
    public int currentMonthCommodityTradeNum;
    public int currentMonthFirstTradeNum;
    public int currentMonthPromotionNum;
    /**
     * A String rather than a numeric or date type, so it is never parsed here and holds whatever
     * text was set.
     */
    public String lastPromotionDate;
    public String phoneNo;
    /**
     * Like every int field here, it defaults to 0 when unset, so 0 cannot be told apart from a
     * missing value.
     */
    public int point;
    public int roleId;
    public String roleName;
    /**
     * An int here, while UserInfoData stores sectionId as a String, so copying between the two
     * needs a conversion.
     */
    public int sectionId;
    public String sectionName;
    public int summaryCommodityTradeNum;
    public int summaryFirstTradeNum;
    public int summaryPromotionNum;
    public int userId;
    public String userName;

    public int getCurrentMonthCommodityTradeNum() {
        return currentMonthCommodityTradeNum;
    }

    public int getCurrentMonthFirstTradeNum() {
        return currentMonthFirstTradeNum;
    }

    public int getCurrentMonthPromotionNum() {
        return currentMonthPromotionNum;
    }

    public String getLastPromotionDate() {
        return lastPromotionDate;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public int getPoint() {
        return point;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSummaryCommodityTradeNum() {
        return summaryCommodityTradeNum;
    }

    public int getSummaryFirstTradeNum() {
        return summaryFirstTradeNum;
    }

    public int getSummaryPromotionNum() {
        return summaryPromotionNum;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCurrentMonthCommodityTradeNum(int currentMonthCommodityTradeNum) {
        this.currentMonthCommodityTradeNum = currentMonthCommodityTradeNum;
    }

    public void setCurrentMonthFirstTradeNum(int currentMonthFirstTradeNum) {
        this.currentMonthFirstTradeNum = currentMonthFirstTradeNum;
    }

    public void setCurrentMonthPromotionNum(int currentMonthPromotionNum) {
        this.currentMonthPromotionNum = currentMonthPromotionNum;
    }

    public void setLastPromotionDate(String lastPromotionDate) {
        this.lastPromotionDate = lastPromotionDate;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSummaryCommodityTradeNum(int summaryCommodityTradeNum) {
        this.summaryCommodityTradeNum = summaryCommodityTradeNum;
    }

    public void setSummaryFirstTradeNum(int summaryFirstTradeNum) {
        this.summaryFirstTradeNum = summaryFirstTradeNum;
    }

    public void setSummaryPromotionNum(int summaryPromotionNum) {
        this.summaryPromotionNum = summaryPromotionNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
