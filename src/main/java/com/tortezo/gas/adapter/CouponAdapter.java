/*
 * Renders coupon rows for a BaseQuickAdapter list of CouponData.ListBean items. convert fills the
 * face value and title, then sets the receive button, the face background and the alert line in
 * several passes. Their order matters, because later passes overwrite what earlier ones set on the
 * same views. Taps on the receive button and on the rule text are registered as child clicks, so
 * the hosting screen's child-click listener handles them.
 */
package com.tortezo.gas.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.CouponData;

public class CouponAdapter extends BaseQuickAdapter {

    public CouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // The face value is cast to int before display, so any fractional part is dropped: 9.9
        // would show as ￥9.
        CouponData.ListBean couponData = (CouponData.ListBean)o;
        //面值
        holder.setText(R.id.tv_face_value, new StringBuilder("￥").append((int)couponData.getFaceValue()).toString());
        // Appending an empty string turns a null title into the text "null" instead of leaving it
        // null.
        holder.setText(R.id.tv_coupon_title, couponData.getCouTypeTitle() + "");

        // Coupons the user already holds hide the rule link and the receive button, and all others
        // show both. Both branches set visibility, so a recycled row never keeps the previous
        // row's state.
        if (couponData.isMine()){
            holder.getView(R.id.tv_coupon_rule).setVisibility(View.GONE);
            holder.getView(R.id.btn_receive).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.tv_coupon_rule).setVisibility(View.VISIBLE);
            holder.getView(R.id.btn_receive).setVisibility(View.VISIBLE);
        }

        // Status 1 makes the button an enabled "领取" action with white text; the isMine block
        // further down can still override this.
        if (couponData.getStatus() == 1){
            holder.setText(R.id.btn_receive,"领取");
            holder.getView(R.id.btn_receive).setEnabled(true);
            holder.setTextColor(R.id.btn_receive,Color.parseColor("#FFFFFF"));
            holder.getView(R.id.btn_receive).setBackgroundResource(R.drawable.shape_btn_coupon_selected);
        }

        holder.addOnClickListener(R.id.btn_receive);

        // Type 3 gets the blue face background and the remaining-stock hint, and types 1 and 2 get
        // orange and the claimable-count hint. Each hint is written only for coupons not held with
        // status 1, and is hidden otherwise.
        if (couponData.getType() == 3){
            holder.getView(R.id.tv_face_value).setBackgroundResource(R.drawable.icon_coupon_blue);

            if (!couponData.isMine()){
                if (couponData.getStatus() == 1){
                    holder.setText(R.id.tv_coupon_alert, new StringBuilder("活动剩余优惠券：").append(couponData.getRestNum()).append("张").toString());
                }else {
                    holder.getView(R.id.tv_coupon_alert).setVisibility(View.GONE);
                }
            }else {
                holder.getView(R.id.tv_coupon_alert).setVisibility(View.GONE);
            }
        }else if (couponData.getType() == 2 || couponData.getType() == 1){
            holder.getView(R.id.tv_face_value).setBackgroundResource(R.drawable.icon_coupon_orange);

            if (!couponData.isMine()){
                if (couponData.getStatus() == 1){
                    holder.setText(R.id.tv_coupon_alert, new StringBuilder("可领取优惠券：").append(couponData.getCouNum()).append("张").toString());
                }else {
                    holder.getView(R.id.tv_coupon_alert).setVisibility(View.GONE);
                }
            }else {
                holder.getView(R.id.tv_coupon_alert).setVisibility(View.GONE);
            }
        }

        // This runs after the status-1 branch, so a held coupon always ends with a disabled "已领取"
        // button in the orange outline style. For coupons not held, statuses 0, 2, 3 and 4 each
        // give a disabled button with their own label, while status 1 keeps the enabled state set
        // above.
        if (couponData.isMine()){
            holder.setText(R.id.btn_receive,"已领取");
            holder.getView(R.id.btn_receive).setEnabled(false);
            holder.setTextColor(R.id.btn_receive,Color.parseColor("#FE7522"));
            holder.getView(R.id.btn_receive).setBackgroundResource(R.drawable.shape_btn_coupon);
        }else {
            if (couponData.getStatus() == 0){
                holder.setText(R.id.btn_receive,"敬请期待");
                holder.getView(R.id.btn_receive).setEnabled(false);
                holder.setTextColor(R.id.btn_receive,Color.parseColor("#FE7522"));
                holder.getView(R.id.btn_receive).setBackgroundResource(R.drawable.shape_btn_coupon);
            }else if (couponData.getStatus() == 2){
                holder.setText(R.id.btn_receive,"已领取");
                holder.getView(R.id.btn_receive).setEnabled(false);
                holder.setTextColor(R.id.btn_receive,Color.parseColor("#FE7522"));
                holder.getView(R.id.btn_receive).setBackgroundResource(R.drawable.shape_btn_coupon);
            }else if (couponData.getStatus() == 3){
                holder.setText(R.id.btn_receive,"已抢完");
                holder.getView(R.id.btn_receive).setEnabled(false);
                holder.setTextColor(R.id.btn_receive,Color.parseColor("#FE7522"));
                holder.getView(R.id.btn_receive).setBackgroundResource(R.drawable.shape_btn_coupon);
            }else if (couponData.getStatus() == 4){
                holder.setText(R.id.btn_receive,"活动关闭");
                holder.getView(R.id.btn_receive).setEnabled(false);
                holder.setTextColor(R.id.btn_receive,Color.parseColor("#FE7522"));
                holder.getView(R.id.btn_receive).setBackgroundResource(R.drawable.shape_btn_coupon);
            }

        }

        // This block runs last for the alert line and decides its final visibility. When
        // consumedTimes is null or 0 the line is hidden, even if the type branch above wrote a
        // hint into it; otherwise the hint is replaced by the count text.
        if (couponData.getConsumedTimes() != null){
            if (couponData.getConsumedTimes() != 0){
                holder.getView(R.id.tv_coupon_alert).setVisibility(View.VISIBLE);
                // The label takes the first four characters, so the span from 4 to 5 colours the
                // first digit of the count. For 1 the text is "加注次数1/2" and the "1" turns orange;
                // a count of 10 or more has only its first digit coloured.
                String str = "加注次数"+couponData.getConsumedTimes()+"/2";
                SpannableStringBuilder spStr = new SpannableStringBuilder(str);
                ColorStateList csl = ColorStateList.valueOf(Color.parseColor("#FE7522"));
                // Only the text colour is supplied to the span; the font family and the link
                // colour are left null.
                TextAppearanceSpan textSpan = new TextAppearanceSpan(null, Typeface.NORMAL, 0, csl, null);
                spStr.setSpan(textSpan, 4, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.setText(R.id.tv_coupon_alert,spStr);
            }else {
                holder.getView(R.id.tv_coupon_alert).setVisibility(View.GONE);
            }
        }else {
            holder.getView(R.id.tv_coupon_alert).setVisibility(View.GONE);
        }

        holder.addOnClickListener(R.id.tv_coupon_rule);

        // A start date that is null or the literal string "null" falls back to an end-date-only
        // line. Each date keeps the part before its first space with hyphens turned into dots, so
        // "YYYY-MM-DD hh:mm:ss" becomes "YYYY.MM.DD". Every branch splits the end date, so it must
        // be non-null.
        if (couponData.getValidStartDate() != null){
            if (!couponData.getValidStartDate().equals("null")){
                holder.setText(R.id.tv_coupon_valid, new StringBuilder("有效期：").append(couponData.getValidStartDate().split(" ")[0].replace("-",".")).append("至").append(couponData.getValidEndDate().split(" ")[0].replace("-",".")).toString());
            }else {
                holder.setText(R.id.tv_coupon_valid,new StringBuilder("有效期：截止至").append(couponData.getValidEndDate().split(" ")[0].replace("-",".")).toString());
            }
        }else {
            holder.setText(R.id.tv_coupon_valid,new StringBuilder("有效期：截止至").append(couponData.getValidEndDate().split(" ")[0].replace("-",".")).toString());
        }
    }
}
