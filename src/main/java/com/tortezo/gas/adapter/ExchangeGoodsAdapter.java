package com.tortezo.gas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.recycler.exchangeGoodBean;

/**
 * Uses the same view ids as ExchangeGoodAdapter, but for exchangeGoodBean items through
 * BaseQuickAdapter.
 */
public class ExchangeGoodsAdapter extends BaseQuickAdapter {

    public ExchangeGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        exchangeGoodBean goodbean = (exchangeGoodBean)o;
        holder.setText(R.id.tv_commdity_name, goodbean.goodName);
        // Appending "" makes setText take text and not a resource id.
        holder.setText(R.id.tv_commdity_num, goodbean.goodCount + "");
        holder.setText(R.id.tv_commdity_integral, goodbean.goodIntegral + "");
    }
}
