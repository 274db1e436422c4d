/*
 * Holds one commodity line with its id, name, points value and exchange count, as public fields
 * with getters and setters that pass values through. All numbers are primitive int, so a field
 * never set reads 0.
 */
package com.tortezo.gas.bean.data;

public class Commdity {

    /**
     * commodityId : 1007
     * goodsName : 方便面
     * commodityIntegral : 400
     * exchangeNum : 2
     */

    public int commodityId;
    public String goodsName;
    public int commodityIntegral;
    /**
     * exchangeNum is stored apart from commodityIntegral, and no total is computed here.
     */
    public int exchangeNum;

    public int getCommodityId() {
        return commodityId;
    }

    public int getCommodityIntegral() {
        return commodityIntegral;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityIntegral(int commodityIntegral) {
        this.commodityIntegral = commodityIntegral;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
