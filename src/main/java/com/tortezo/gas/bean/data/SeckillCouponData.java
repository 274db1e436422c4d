package com.tortezo.gas.bean.data;

// 秒杀列表信息
public class SeckillCouponData {
}
