/*
 * Plain data row for a commodity: image URL, name, price text and id.
 */
package com.tortezo.gas.bean.recycler;

public class CommodityBean {
    public String imageUrl;
    public String name;
    public String price;
    public String id;
}
