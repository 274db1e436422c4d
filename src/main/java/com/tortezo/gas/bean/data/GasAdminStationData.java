/*
 * Wraps a list of stations under data. Each station has a string code, a name, an int id and a
 * commodityInfo list of goodsBean entries holding string ids, a name, a price, an int goodsId and
 * a unit. Data nests as data list, station, goods list, goods entry, and every level exposes
 * public fields with getters and setters that pass values through.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

public class GasAdminStationData {

    /**
     * Null until set; getData returns it without substituting an empty list.
     */
    public List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }


    public static class ListBean {
        /**
         * gasStationName : 管理员所属的气站列表
         * gasStationId : 管理员所属的气站id
         */

        public String stationCode;
        public String gasStationName;
        /**
         * gasStationId is an int while stationCode is a string; the two are stored separately and
         * neither is derived from the other.
         */
        public int gasStationId;
        /**
         * A per-station list that stays null until set and may be empty.
         */
        public List<goodsBean> commodityInfo;

        public List<goodsBean> getCommodityInfo() {
            return commodityInfo;
        }

        public int getGasStationId() {
            return gasStationId;
        }

        public String getGasStationName() {
            return gasStationName;
        }

        public String getStationCode() {
            return stationCode;
        }

        public void setCommodityInfo(List<goodsBean> commodityInfo) {
            this.commodityInfo = commodityInfo;
        }

        public void setGasStationId(int gasStationId) {
            this.gasStationId = gasStationId;
        }

        public void setGasStationName(String gasStationName) {
            this.gasStationName = gasStationName;
        }

        public void setStationCode(String stationCode) {
            this.stationCode = stationCode;
        }

        /**
         * Static nested class with a lowercase name; refer to it as
         * GasAdminStationData.ListBean.goodsBean.
         */
        public static class goodsBean {
            /**
             * commodityId : 5c69d3104d9af962233e0944
             * commodityName : 珍珠水
             * commodityPrice : 200
             * priceId : 5c68d5c84d9af9429c0c99d9
             * goodsId : 9527
             * goodsUnit : 元/箱
             */

            public String commodityId;
            public String commodityName;
            /**
             * The price is a double, so sums of prices can show binary rounding, and no currency
             * or rounding is applied here.
             */
            public double commodityPrice;
            public String priceId;
            public int goodsId;
            public String goodsUnit;

            public String getCommodityId() {
                return commodityId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public double getCommodityPrice() {
                return commodityPrice;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public String getPriceId() {
                return priceId;
            }

            public void setCommodityId(String commodityId) {
                this.commodityId = commodityId;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public void setCommodityPrice(double commodityPrice) {
                this.commodityPrice = commodityPrice;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public void setPriceId(String priceId) {
                this.priceId = priceId;
            }
        }
    }
}
