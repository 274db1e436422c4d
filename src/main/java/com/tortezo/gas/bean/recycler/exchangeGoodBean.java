/*
 * Plain holder for a good's name, integral value and count.
 */
package com.tortezo.gas.bean.recycler;

public class exchangeGoodBean {
    public String goodName;
    public int goodIntegral;
    public int goodCount;
}
