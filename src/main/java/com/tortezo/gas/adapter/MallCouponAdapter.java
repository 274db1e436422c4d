/*
 * Binds each mall goods item as a coupon row showing face value, name, points cost and remaining
 * stock, always with the coupon icon. Taps on the add button go to the adapter's child-click
 * listener.
 */
package com.tortezo.gas.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.IntegralMallGoodsData;


public class MallCouponAdapter extends BaseQuickAdapter {

    public MallCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Items must be MallGoods; any other type fails this cast with a ClassCastException.
        IntegralMallGoodsData.MallGoods entity = (IntegralMallGoodsData.MallGoods) item;

        // The appended empty string adds nothing, so a face value of 50 shows as "￥50".
        helper.setText(R.id.tv_coupon_value ,  new StringBuilder("￥").append(entity.getFaceValue()).append("").toString());
        helper.setText(R.id.coupon_name , entity.getGoodsName());
        helper.setText(R.id.coupon_integral , entity.getCommodityIntegral()+"");
        // The label reads "points (remaining N)", so an inventory of 8 gives "积分(剩余8)".
        helper.setText(R.id.goods_integral_after , "积分(剩余" +entity.getInventory() + ")");


        ((ImageView) helper.getView(R.id.goods_im)).setImageResource(R.drawable.icon_coupon);


        //绑定购物车
        helper.addOnClickListener(R.id.coupon_add);
    }
}
