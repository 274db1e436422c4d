/*
 * Holds a page of points records as a totalRecords count and a list of ListBean entries, each with
 * an int amount, a pay type code and name, and a trade time kept as text. totalRecords is set
 * separately from the list and is not computed from it.
 */
package com.tortezo.gas.bean.data;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailData {

    public int totalRecords;
    public List<ListBean> list;

    public List<ListBean> getList() {
        // A null list yields a new empty ArrayList that is never stored, so after setList(null), a
        // call to getList().add(x) is lost and the next getList().size() is still 0.
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public static class ListBean {
        /**
         * amount : 100
         * payType : 0
         * tradeTime : 2018-11-02
         * payTypeName : 积分兑换
         */

        public int amount; //积分
        public int payType;
        public String tradeTime;
        public String payTypeName;

        public int getAmount() {
            return amount;
        }

        public int getPayType() {
            return payType;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }
    }
}
