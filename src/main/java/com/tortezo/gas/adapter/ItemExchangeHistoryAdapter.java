/*
 * Binds exchangeBean.Good items into rows showing name, exchange count and per-unit integral; the
 * constructor is protected, so only subclasses or classes in this package can create it.
 */
package com.tortezo.gas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.recycler.exchangeBean;

public class ItemExchangeHistoryAdapter extends BaseQuickAdapter {

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        exchangeBean.Good goodbean = (exchangeBean.Good)o;
        holder.setText(R.id.tv_commdity_name, goodbean.getCommodityName());
        // Appending "" keeps the numbers from being read as resource ids.
        holder.setText(R.id.tv_commdity_num, goodbean.getExchangeNum()+"");
        holder.setText(R.id.tv_commdity_integral,  goodbean.getSingleIntegral()+"");

    }

    protected ItemExchangeHistoryAdapter() {
        super(0);
    }
}
