/*
 * Plain data holder for one exchange record. Its fields are public and read directly, while the
 * nested Good type also offers getters and setters. Good implements Serializable but exchangeBean
 * does not, so a Good can go through Java serialization on its own while a whole exchangeBean
 * cannot.
 */
package com.tortezo.gas.bean.recycler;

import java.io.Serializable;
import java.util.List;

/**
 * One points exchange, with its total points, state, goods, station name and pickup QR.
 */
public class exchangeBean {
    public long exchangeTime;
    public int totalIntegral;
    public int exchangeState;
    public List<Good> goods;
    public String stationName;
    public String imgStr;

    /**
     * Each Good carries its own count and per-unit integral value.
     */
    public static class Good implements Serializable {
        public String commodityName;
        public int exchangeNum;
        public int singleIntegral;

        public String getCommodityName() {
            return commodityName;
        }

        public int getExchangeNum() {
            return exchangeNum;
        }

        public int getSingleIntegral() {
            return singleIntegral;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setExchangeNum(int exchangeNum) {
            this.exchangeNum = exchangeNum;
        }

        public void setSingleIntegral(int singleIntegral) {
            this.singleIntegral = singleIntegral;
        }
    }
}
