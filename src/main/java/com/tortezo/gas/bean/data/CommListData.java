/*
 * Models a list of goods as a count plus ListBean entries, each with a name, points cost,
 * quantities, station, shelf and effective times, image address and state. The outer class and
 * each entry expose public fields alongside getters and setters that pass values through
 * unchanged. count is stored separately from list, so nothing keeps them equal, and code must not
 * assume count equals list.size().
 */
package com.tortezo.gas.bean.data;

import java.util.List;

public class CommListData {

    /**
     * count : 2
     * list : [{"id":98,"goodsType":1,"shelveId":0,"goodsName":"口红","operatorId":1,"commodityIntegral":100,"shelveTime":1562054400000,"sectionId":1,"effectTimeStart":"2019-07-02 00:00:00","commodityNum":1,"stationName":"总部管理台","effectTimeEnd":"2019-08-04 00:00:00","commodityImgUrl":"https://t11.baidu.com/it/u=2297993081,4271096578&fm=173&app=25&f=JPEG?w=218&h=146&s=79290448A7307FDE4CEA96500300E0B0","state":0,"inventory":10,"createdDate":1562055082000}]
     */

    public int count;
    /**
     * May be null when never set; getList returns the field as is, with no empty-list fallback.
     */
    public List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean is a non-static inner class, so every instance holds a reference to an enclosing
     * CommListData and must be created through one, as in outer.new ListBean(). Its implicit
     * constructor takes that outer instance as a parameter, so the class has no true no-argument
     * constructor.
     */
    public class ListBean {
        /**
         * id : 98
         * goodsType : 1
         * shelveId : 0
         * goodsName : 口红
         * operatorId : 1
         * commodityIntegral : 100
         * shelveTime : 1562054400000
         * sectionId : 1
         * effectTimeStart : 2019-07-02 00:00:00
         * commodityNum : 1
         * stationName : 总部管理台
         * effectTimeEnd : 2019-08-04 00:00:00
         * commodityImgUrl : https://t11.baidu.com/it/u=2297993081,4271096578&fm=173&app=25&f=JPEG?w=218&h=146&s=79290448A7307FDE4CEA96500300E0B0
         * state : 0
         * inventory : 10
         * createdDate : 1562055082000
         */

        public int id;
        public int goodsType;
        public int shelveId;
        public String goodsName;
        public int operatorId;
        /**
         * commodityIntegral, commodityNum and inventory are independent ints; nothing here checks
         * that commodityNum stays within inventory or that any of them is non-negative.
         */
        public int commodityIntegral;
        /**
         * shelveTime and createdDate are primitive long, so an absent value reads 0 rather than
         * null.
         */
        public long shelveTime;
        public int sectionId;
        /**
         * effectTimeStart and effectTimeEnd are unparsed strings; comparing them with shelveTime
         * or createdDate needs parsing elsewhere.
         */
        public String effectTimeStart;
        public int commodityNum;
        public String stationName;
        public String effectTimeEnd;
        public String commodityImgUrl;
        /**
         * state is a bare int code, with no enum or constant here to give its values meaning.
         */
        public int state;
        public int inventory;
        public long createdDate;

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

        public int getInventory() {
            return inventory;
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

        public void setInventory(int inventory) {
            this.inventory = inventory;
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
}
