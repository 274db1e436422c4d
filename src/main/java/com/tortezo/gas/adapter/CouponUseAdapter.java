/*
 * Binds CouponData.ListBean items into rows for choosing a coupon to use: title, end date, face
 * value, a type-based background and a selected mark driven by the item's check flag.
 */
package com.tortezo.gas.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.CouponData;

public class CouponUseAdapter extends BaseQuickAdapter {

    public CouponUseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        CouponData.ListBean couponData = (CouponData.ListBean)o;
        holder.setText(R.id.tv_use_title, couponData.getCouTypeTitle());
        // The end date is shown exactly as received, and the face value below is concatenated with
        // no int cast, unlike the coupon list.
        holder.setText(R.id.tv_time, couponData.getValidEndDate());
        //面值
        holder.setText(R.id.tv_face_value,"￥"+couponData.getFaceValue());
        // Taps on the face value are delivered to the host's child-click listener.
        holder.addOnClickListener(R.id.tv_face_value);


        // Types 1 and 2 use the orange background and type 3 the blue one; any other type leaves
        // whatever background a recycled row had.
        if (couponData.getType() == 1 || couponData.getType() == 2){
            holder.getView(R.id.tv_face_value).setBackgroundResource(R.drawable.icon_coupon_orange);
        }else if (couponData.getType() == 3){
            holder.getView(R.id.tv_face_value).setBackgroundResource(R.drawable.icon_coupon_blue);
        }

        //选中标记
        if (couponData.isCheck()){
            holder.getView(R.id.iv_selected_coupon_use).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_selected_coupon_use).setVisibility(View.GONE);
        }
    }
}
