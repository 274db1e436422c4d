/*
 * Shows one integral change per row: title, creation time and signed amount, from
 * IntegralDetailBean items.
 */
package com.tortezo.gas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.recycler.IntegralDetailBean;

import java.text.SimpleDateFormat;

public class IntegralDetailAdapter extends BaseQuickAdapter {

    public IntegralDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        IntegralDetailBean detailBean = (IntegralDetailBean)o;
        // A new formatter is built for each row and uses the device's default time zone and
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createTime must be a decimal string of epoch milliseconds; anything else makes
        // Long.parseLong throw NumberFormatException.
        String dateString = dateFormat.format(Long.parseLong(detailBean.createTime));
        holder.setText(R.id.tv_title, detailBean.title);
        holder.setText(R.id.tv_time, dateString);
        // Only a changeAmount of exactly 100 gets a "+" prefix, so balance 20 shows "+20"; any
        // other value prints the balance as it is.
        if (detailBean.changeAmount==100){
            holder.setText(R.id.tv_amount, new StringBuilder("+").append(detailBean.balance).toString());
        }else {
            holder.setText(R.id.tv_amount, new StringBuilder("").append(detailBean.balance).toString());
        }
    }
}
