/*
 * Holds an order's header values (car number, station id and name, couponAmount, levelAmount,
 * orderAmount, quantity) and a list of line items, each a ListBean with commodity id, name, count,
 * unit price, goodsId and total price. The class has no logic. Each getter returns its public
 * field as stored and each setter stores its argument unchanged, so the fields and the accessors
 * reach the same state. ScannOrderDetail also uses the nested ListBean type for its own list.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

public class OrderDetail {
    public String carNum;
    /**
     * An int, unlike the double amounts beside it, so a fractional value cannot be stored here.
     */
    public int couponAmount;
    public int gasStationId;
    public String gasStationName;
    public double levelAmount;
    public double orderAmount;
    public double quantity;
    /**
     * Stays null until set. getList and setList hand over the same reference, so a caller that
     * changes the returned list changes this object's list.
     */
    public List<ListBean> list;

    public String getCarNum() {
        return carNum;
    }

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

    public List<ListBean> getList() {
        return list;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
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

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * A line-item record. ScannOrderDetail.list also holds this type, so a change to its fields is
     * seen through either detail class.
     */
    public static class ListBean {
        public String commodityId;
        public String commodityName;
        public double commodityNum;
        public double commodityPrice;
        public int goodsId;
        /**
         * Stored as given and never computed here, so for commodityNum 2.0 and commodityPrice 3.5
         * nothing checks that this holds 7.0.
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
