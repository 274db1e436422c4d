/*
 * Holds an integral count plus invitation rows nested two deep: the list field is a ListListBean
 * whose own list field holds ListStatisticsBean rows. Reaching a row takes
 * getList().getList().get(i), and either level can be null, so each must be checked. Each row
 * stores inviter, new member, first trade and integral details as plain fields with getters and
 * setters.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

public class MemberInviteStatisticsData {
    /**
     * integralCount : 二级邀请人获得的积分
     */
    public int integralCount;

    /**
     * Despite its name, this field is a wrapper object rather than a List, and its getter returns
     * ListListBean.
     */
    public ListListBean list;

    /**
     * integralCount is stored, not summed from the rows' integral values. The class never checks
     * that rows of 10 and 5 add up to 15.
     */
    public int getIntegralCount() {
        return integralCount;
    }

    public ListListBean getList() {
        return list;
    }

    public void setIntegralCount(int integralCount) {
        this.integralCount = integralCount;
    }

    public void setList(ListListBean list) {
        this.list = list;
    }

    /**
     * One invitation row. Most ids and counts are primitive ints that read 0 when unset, while
     * createTime, inviteTime and updateTime are boxed Longs that can be null.
     */
    public static class ListStatisticsBean {
        /**
         * id : 主键
         * inviteMemberId : 邀请人id
         * inviteMemberName : 邀请人姓名
         * inviteMemberPhone : 邀请人手机
         * newMemberId : 新会员id
         * newMemberName : 新会员姓名
         * newMemberPhone : 新会员手机
         * inviteTime : 邀请时间
         * hasFirstTrade : 是否交易过一次  是0；否1
         * firstSectionId : 第一次交易的门店id
         * firstSectionName : 第一次交易的门店名称
         * firstTradeNo : 第一次交易的订单编号
         * firstTradeDate : 第一次交易的订单日期
         * commodityTradeNum : 首次交易的商品服务编号
         * commodityTradeUnit : 首次交易的商品服务单位 ----商品服务编号：：商品服务名称：：商品服务数量：：商品服务单位
         * integralType : 二级邀请获得的积分类型  是：10（入驻成就） ；否：0
         * integral : 二级邀请人获得的积分
         * createTime : 创建时间
         * updateTime : 更新时间
         */

        public int commodityTradeNum;
        public String commodityTradeUnit;
        /**
         * Unboxing a null Long, for example by assigning getCreateTime() to a long, throws
         * NullPointerException, so check for null first.
         */
        public Long createTime;
        public int firstSectionId;
        public String firstSectionName;
        /**
         * firstTradeDate is a String while the other times are Longs, so it cannot be compared
         * with them without parsing.
         */
        public String firstTradeDate;
        public String firstTradeNo;
        /**
         * hasFirstTrade is an int rather than a boolean. An unset row reads 0, so an absent value
         * and a set 0 look the same.
         */
        public int hasFirstTrade;
        public int id;
        public int integral;
        /**
         * integralType is a bare int that reads 0 when unset, and this class defines no constants
         * for it.
         */
        public int integralType;
        public int inviteMemberId;
        public String inviteMemberName;
        public String inviteMemberPhone;
        public Long inviteTime;
        public int newMemberId;
        public String newMemberName;
        public String newMemberPhone;
        public Long updateTime;

        public int getCommodityTradeNum() {
            return commodityTradeNum;
        }

        public String getCommodityTradeUnit() {
            return commodityTradeUnit;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public int getFirstSectionId() {
            return firstSectionId;
        }

        public String getFirstSectionName() {
            return firstSectionName;
        }

        public String getFirstTradeDate() {
            return firstTradeDate;
        }

        public String getFirstTradeNo() {
            return firstTradeNo;
        }

        public int getHasFirstTrade() {
            return hasFirstTrade;
        }

        public int getId() {
            return id;
        }

        public int getIntegral() {
            return integral;
        }

        public int getIntegralType() {
            return integralType;
        }

        public int getInviteMemberId() {
            return inviteMemberId;
        }

        public String getInviteMemberName() {
            return inviteMemberName;
        }

        public String getInviteMemberPhone() {
            return inviteMemberPhone;
        }

        public Long getInviteTime() {
            return inviteTime;
        }

        public int getNewMemberId() {
            return newMemberId;
        }

        public String getNewMemberName() {
            return newMemberName;
        }

        public String getNewMemberPhone() {
            return newMemberPhone;
        }

        public Long getUpdateTime() {
            return updateTime;
        }

        public void setCommodityTradeNum(int commodityTradeNum) {
            this.commodityTradeNum = commodityTradeNum;
        }

        public void setCommodityTradeUnit(String commodityTradeUnit) {
            this.commodityTradeUnit = commodityTradeUnit;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public void setFirstSectionId(int firstSectionId) {
            this.firstSectionId = firstSectionId;
        }

        public void setFirstSectionName(String firstSectionName) {
            this.firstSectionName = firstSectionName;
        }

        public void setFirstTradeDate(String firstTradeDate) {
            this.firstTradeDate = firstTradeDate;
        }

        public void setFirstTradeNo(String firstTradeNo) {
            this.firstTradeNo = firstTradeNo;
        }

        public void setHasFirstTrade(int hasFirstTrade) {
            this.hasFirstTrade = hasFirstTrade;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setIntegralType(int integralType) {
            this.integralType = integralType;
        }

        public void setInviteMemberId(int inviteMemberId) {
            this.inviteMemberId = inviteMemberId;
        }

        public void setInviteMemberName(String inviteMemberName) {
            this.inviteMemberName = inviteMemberName;
        }

        public void setInviteMemberPhone(String inviteMemberPhone) {
            this.inviteMemberPhone = inviteMemberPhone;
        }

        public void setInviteTime(Long inviteTime) {
            this.inviteTime = inviteTime;
        }

        public void setNewMemberId(int newMemberId) {
            this.newMemberId = newMemberId;
        }

        public void setNewMemberName(String newMemberName) {
            this.newMemberName = newMemberName;
        }

        public void setNewMemberPhone(String newMemberPhone) {
            this.newMemberPhone = newMemberPhone;
        }

        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Wrapper holding only the row list. Its getter returns the stored reference, which is null
     * until set.
     */
    public static class ListListBean {
        public List<ListStatisticsBean> list;

        public List<ListStatisticsBean> getList() {
            return list;
        }

        public void setList(List<ListStatisticsBean> list) {
            this.list = list;
        }
    }
}
