/*
 * Holds one catalogue entry as flat public fields with matching getters and setters, so code may
 * read a value either way and both paths see the same storage. Timing is split across types:
 * createdDate and shelveTime are longs, while effectTimeStart and effectTimeEnd are strings, so
 * comparing them needs parsing first.
 */
package com.tortezo.gas.bean.data;

public class IntegralListData {
    public String commodityImgUrl;
    public int commodityIntegral;
    public int commodityNum;
    /**
     * This field is spelled createdDate, while both mall goods classes use createDate. Code
     * copying values between these types must map that field by hand.
     */
    public long createdDate;
    public String effectTimeEnd;
    public String effectTimeStart;
    public String goodsName;
    /**
     * goodsType is a bare int with no constants defined here, and it reads 0 when never set.
     */
    public int goodsType;
    public int id;
    public int operatorId;
    public int sectionId;
    public int shelveId;
    public long shelveTime;
    /**
     * state reads 0 when never set, so a 0 cannot mark an absent state apart from a real one.
     */
    public int state;
    public String stationName;

    public String getCommodityImgUrl() {
        return commodityImgUrl;
    }

    public int getCommodityIntegral() {
        return commodityIntegral;
    }

    public int getCommodityNum() {
        return commodityNum;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getEffectTimeEnd() {
        return effectTimeEnd;
    }

    public String getEffectTimeStart() {
        return effectTimeStart;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getId() {
        return id;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getShelveId() {
        return shelveId;
    }

    public long getShelveTime() {
        return shelveTime;
    }

    public int getState() {
        return state;
    }

    public String getStationName() {
        return stationName;
    }

    public void setCommodityImgUrl(String commodityImgUrl) {
        this.commodityImgUrl = commodityImgUrl;
    }

    public void setCommodityIntegral(int commodityIntegral) {
        this.commodityIntegral = commodityIntegral;
    }

    public void setCommodityNum(int commodityNum) {
        this.commodityNum = commodityNum;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setEffectTimeEnd(String effectTimeEnd) {
        this.effectTimeEnd = effectTimeEnd;
    }

    public void setEffectTimeStart(String effectTimeStart) {
        this.effectTimeStart = effectTimeStart;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setShelveId(int shelveId) {
        this.shelveId = shelveId;
    }

    public void setShelveTime(long shelveTime) {
        this.shelveTime = shelveTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
