/*
 * Holds a search keyword with an integer distance; it has no methods.
 */
package com.tortezo.gas.bean.recycler;

public class SearchStationBean {
    public String keyword;
    public int distance;
}
