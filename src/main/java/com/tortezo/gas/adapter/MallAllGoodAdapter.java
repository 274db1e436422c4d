/*
 * Binds CommListData.ListBean items into mall product cards: name, per-unit integral, remaining
 * stock and, for goods of type 2, an image.
 */
package com.tortezo.gas.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.util.GlideUtils;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.CommListData;

public class MallAllGoodAdapter extends BaseQuickAdapter {

    public MallAllGoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        CommListData.ListBean commdBean = (CommListData.ListBean)o;
        holder.setText(R.id.goods_name, commdBean.getGoodsName());
        holder.setText(R.id.goods_integral, commdBean.getCommodityIntegral()+"");
        // An inventory of 5 gives "积分(剩余5)".
        holder.setText(R.id.goods_integral_after, "积分(剩余"+commdBean.getInventory()+")");
        ImageView imageView = (ImageView)holder.getView(R.id.goods_im);

        // Only goodsType 2 loads the image, with the relative path prefixed by the image base URL,
        // and hides the coupon value view. Other types leave both views as they were on a recycled
        // row.
        if (commdBean.getGoodsType() == 2){
            GlideUtils.loadImage(imageView, RetrofitFactory.BASE_IMG_URL + commdBean.getCommodityImgUrl());
            holder.getView(R.id.tv_coupon_value).setVisibility(View.GONE);
        }

        // The add button is reported through the host's child-click listener.
        holder.addOnClickListener(R.id.goods_add);
    }
}
