/*
 * Binds each CommodityBean item of a BaseQuickAdapter list into four text views of the row layout
 * passed to the constructor.
 */
package com.tortezo.gas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.recycler.CommodityBean;

public class CommodityAdapter extends BaseQuickAdapter {

    public CommodityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        // The list must hold only CommodityBean objects; any other item type fails this cast with
        // a ClassCastException.
        CommodityBean commodityBean = (CommodityBean)o;
        holder.setText(R.id.tv_commodity, commodityBean.name);
        holder.setText(R.id.tv_unit_price, commodityBean.id);
        holder.setText(R.id.tv_amount, commodityBean.price);
        holder.setText(R.id.tv_total_price, commodityBean.imageUrl);
    }
}
