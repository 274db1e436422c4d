/*
 * Holds one page of goods together with paging metadata: page number, page size, page count, start
 * and end rows, previous and next page numbers, a next-page flag and a total. Each of these is a
 * separately stored field. The class derives none of them and checks no relation between them or
 * against list. A caller paging forward should read hasNextPage and nextPage as set rather than
 * assume they agree with pageNum and pages, and should guard list against null.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

public class IntegralMallGoodsData {
    public int endRow;
    /**
     * The boolean getter is isHasNextPage, while every other field uses get. JavaBeans
     * introspection therefore reports the property as hasNextPage.
     */
    public boolean hasNextPage;
    public List<MallGoods> list;
    public int nextPage;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int prePage;
    /**
     * size is stored separately from list, so getSize() and getList().size() can differ. A size of
     * 0 with a two-entry list is kept exactly as set.
     */
    public int size;
    public int startRow;
    /**
     * With pageSize 10 and total 25 one would expect pages to be 3 (25 / 10 rounded up), yet pages
     * holds whatever was set, since nothing here computes it.
     */
    public int total;

    public int getEndRow() {
        return endRow;
    }

    public List<MallGoods> getList() {
        return list;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getPrePage() {
        return prePage;
    }

    public int getSize() {
        return size;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setList(List<MallGoods> list) {
        this.list = list;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A separate type from IntegralMallCouponData.MallGoods. It adds faceValue, goodsType and
     * inventory to the same base fields.
     */
    public static class MallGoods {
        public String commodityImgUrl;
        public int commodityIntegral;
        public int commodityNum;
        public long createDate;
        public String effectTimeEnd;
        public String effectTimeStart;
        /**
         * faceValue is an int, so it cannot hold a fractional amount, and it reads 0 when unset.
         */
        public int faceValue;
        public String goodsName;
        public int goodsType;
        public int id;
        /**
         * inventory sits beside commodityNum, and the class keeps both without linking either to
         * the other.
         */
        public int inventory;
        public int operatorId;
        public int sectionId;
        public int shelveId;
        public long shelveTime;
        public int state;
        public String stationName;
        public long updateDate;
        public int updateId;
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

        public int getFaceValue() {
            return faceValue;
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

        public void setFaceValue(int faceValue) {
            this.faceValue = faceValue;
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
