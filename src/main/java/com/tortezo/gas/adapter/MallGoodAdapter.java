/*
 * Binds mall goods rows that are either physical goods with a remote picture or coupons with a
 * face value and coupon icon, chosen by goods type. Taps on the add button go to the adapter's
 * child-click listener.
 */
package com.tortezo.gas.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.util.GlideUtils;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.IntegralMallGoodsData;

public class MallGoodAdapter extends BaseQuickAdapter {

    public MallGoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        IntegralMallGoodsData.MallGoods entity = (IntegralMallGoodsData.MallGoods) item;
        helper.setText(R.id.goods_name , entity.getGoodsName());
        helper.setText(R.id.goods_integral , entity.getCommodityIntegral()+"");
        helper.setText(R.id.goods_integral_after , "积分(剩余" +entity.getInventory() + ")");

        //实物
        ImageView imageView = helper.getView(R.id.goods_im);
        // Type 2 loads the picture from the image base URL followed by the item's relative path
        // and hides the value label. Every other type shows "￥" plus the face value and the coupon
        // icon.
        if (entity.getGoodsType() == 2){
            GlideUtils.loadImage(imageView, RetrofitFactory.BASE_IMG_URL + entity.getCommodityImgUrl());
            // Rows are recycled, so each branch sets the value label's visibility. Otherwise a row
            // reused from a coupon would keep showing its price.
            helper.getView(R.id.tv_coupon_value).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_coupon_value).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon_value , "￥" + entity.getFaceValue());
            imageView.setImageResource(R.drawable.icon_coupon);
        }


        //绑定购物车
        helper.addOnClickListener(R.id.goods_add);
    }
}
