/*
 * Gson builds this page of stations from JSON, matching every field by key name. data holds the
 * stations, each with its name, address, coordinates and a list of commodity names with prices.
 */
package com.tortezo.gas.bean.data;

import java.util.List;

/**
 * Answer of section/getSectionInfo for station lists and searches: one page of stations with
 * their commodities and prices.
 */
public class StationInfoData {
    /**
     * This is null when the answer omits data.
     */
    public List<StationListBean> data;

    public List<StationListBean> getData() {
        return data;
    }

    public static class StationListBean {
        public int sectionId;
        public String sectionName;
        public String address;
        /**
         * Missing coordinates stay 0.0, because Gson leaves primitive fields at their defaults.
         */
        public double latitude;
        public double longitude;
        public List<CommodityInfoList> commodityInfoList;

        public int getSectionId() {
            return sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public List<CommodityInfoList> getCommodityInfoList() {
            return commodityInfoList;
        }

        /**
         * Each entry pairs one commodity name with its price for the enclosing station.
         */
        public static class CommodityInfoList {
            public String commodityName;
            public double price;

            public String getCommodityName() {
                return commodityName;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
