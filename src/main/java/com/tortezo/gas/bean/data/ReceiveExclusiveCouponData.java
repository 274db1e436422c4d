package com.tortezo.gas.bean.data;

// 领取优惠券信息
public class ReceiveExclusiveCouponData {
}
