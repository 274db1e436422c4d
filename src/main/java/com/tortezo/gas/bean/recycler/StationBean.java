/*
 * Holds a station's id, name and coordinates plus its prices, each pairing an oil type with a
 * numeric price.
 */
package com.tortezo.gas.bean.recycler;

import java.util.List;

public class StationBean {
    public String stationId;
    public String stationName;
    public double latitude;
    public double longitude;
    public List<StationPriceBean> prices;

    public static class StationPriceBean{
        public String oilType;
        public double price;
    }
}
