/*
 * Wraps a count and a list of MallGoods entries, each entry a flat set of public fields with
 * getters and setters. count is stored on its own and not taken from mallGoodsList, so the two can
 * disagree, and the list stays null until set. This nested MallGoods is a separate type from
 * IntegralMallGoodsData.MallGoods despite the shared simple name. Code using both must qualify the
 * name.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

public class IntegralMallCouponData {
    /**
     * Setting count to 12 with a three-entry list leaves getCount() at 12 and the list size at 3,
     * and nothing here reconciles them.
     */
    public int count;
    public List<MallGoods> mallGoodsList;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored reference, so edits through it change this object's list.
     */
    public List<MallGoods> getMallGoodsList() {
        return mallGoodsList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMallGoodsList(List<MallGoods> mallGoodsList) {
        this.mallGoodsList = mallGoodsList;
    }

    /**
     * Shares most field names with IntegralListData but has no goodsType. It spells the creation
     * time createDate and adds updateDate, updateId and validityTime.
     */
    public static class MallGoods {

        public String commodityImgUrl;
        public int commodityIntegral;
        public int commodityNum;
        /**
         * createDate and updateDate are primitive longs, so an unset one reads 0, not null.
         */
        public long createDate;
        public String effectTimeEnd;
        public String effectTimeStart;
        public String goodsName;
        public int id;
        public int operatorId;
        public int sectionId;
        public int shelveId;
        public long shelveTime;
        public int state;
        public String stationName;
        public long updateDate;
        public int updateId;
        /**
         * validityTime is an int with no unit given here, unlike the long time fields. It should
         * not be mixed with them without knowing its scale.
         */
        public int validityTime;

        public String getCommodityImgUrl() {
            return commodityImgUrl;
        }

        public int getCommodityIntegral() {
            return commodityIntegral;
        }

        public int getCommodityNum() {
            return commodityNum;
        }

        public long getCreateDate() {
            return createDate;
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

        public long getUpdateDate() {
            return updateDate;
        }

        public int getUpdateId() {
            return updateId;
        }

        public int getValidityTime() {
            return validityTime;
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

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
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

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateId(int updateId) {
            this.updateId = updateId;
        }

        public void setValidityTime(int validityTime) {
            this.validityTime = validityTime;
        }
    }
}
