/*
 * Holds the same order summary as OrderDetail minus the car number: couponAmount, levelAmount,
 * orderAmount, quantity, station id and name, and a line-item list. The list holds
 * OrderDetail.ListBean elements. The ListBean nested here has the same six fields but is a
 * separate type, so a List of ScannOrderDetail.ListBean cannot be passed to setList. Every
 * accessor passes its field through unchanged.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

public class ScannOrderDetail {

    /**
     * An int, while the other amounts are doubles. Nothing here ties orderAmount to couponAmount,
     * levelAmount or the line totals.
     */
    public int couponAmount;
    public int gasStationId;
    public String gasStationName;
    public double levelAmount;
    public double orderAmount;
    public double quantity;
    /**
     * Typed with OrderDetail's ListBean. It stays null until set, and getList returns the stored
     * reference itself.
     */
    public List<OrderDetail.ListBean> list;

    public int getCouponAmount() {
        return couponAmount;
    }

    public int getGasStationId() {
        return gasStationId;
    }

    public String getGasStationName() {
        return gasStationName;
    }

    public double getLevelAmount() {
        return levelAmount;
    }

    public List<OrderDetail.ListBean> getList() {
        return list;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setGasStationId(int gasStationId) {
        this.gasStationId = gasStationId;
    }

    public void setGasStationName(String gasStationName) {
        this.gasStationName = gasStationName;
    }

    public void setLevelAmount(double levelAmount) {
        this.levelAmount = levelAmount;
    }

    public void setList(List<OrderDetail.ListBean> list) {
        this.list = list;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * Same fields as OrderDetail.ListBean but a distinct class, so moving an item between the two
     * means copying each field by hand.
     */
    public static class ListBean {

        public String commodityId;
        public String commodityName;
        public double commodityNum;
        public double commodityPrice;
        public int goodsId;
        /**
         * Stored as given, not computed from commodityNum times commodityPrice.
         */
        public double totalPrice;

        public String getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public double getCommodityNum() {
            return commodityNum;
        }

        public double getCommodityPrice() {
            return commodityPrice;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setCommodityNum(double commodityNum) {
            this.commodityNum = commodityNum;
        }

        public void setCommodityPrice(double commodityPrice) {
            this.commodityPrice = commodityPrice;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
