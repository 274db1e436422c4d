/*
 * Holds one integral detail row: change amount, balance, title and creation time.
 */
package com.tortezo.gas.bean.recycler;

public class IntegralDetailBean {
    public int changeAmount;
    public String createTime;
    public String title;
    public int balance;
}
