package com.tortezo.gas.bean.param;

/**
 * Request body; Gson writes its fields as the call's JSON body. OrderCreateActivity fills it from
 * the form: the plate, the station, the one commodity picked, its unit price, the quantity and
 * their amount.
 */
public class CreateOrderParam {
    public String carNum;
    public int gasStationId;
    public String gasStationName;
    public String commodityId;
    public String priceId;
    public int goodsId;
    public String commodityName;
    public double commodityPrice;
    public double commodityNum;
    public double orderAmount;
}
