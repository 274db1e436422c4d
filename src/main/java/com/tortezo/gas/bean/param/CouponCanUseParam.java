/*
 * Holds the quantity, price, amounts and ids sent in one request body, written to JSON by the Gson
 * that RetrofitFactory uses.
 */
package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body.
 */
public class CouponCanUseParam {
    public int couUseType;
    /**
     * Double fields are always written as numbers, so an unset quantity goes out as 0.0 instead of
     * being left out.
     */
    public double quantity;
    public int occurOuCode;
    public int goodsId;
    public double needAmount;
    public double totalAmount;
    public double price;

    public void setCouUseType(int couUseType) {
        this.couUseType = couUseType;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setOccurOuCode(int occurOuCode) {
        this.occurOuCode = occurOuCode;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setNeedAmount(double needAmount) {
        this.needAmount = needAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
