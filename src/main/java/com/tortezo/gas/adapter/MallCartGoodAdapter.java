/*
 * Binds cart rows from Commdity items: name, count and the total integral for that line, plus
 * minus and plus buttons.
 */
package com.tortezo.gas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.Commdity;

public class MallCartGoodAdapter extends BaseQuickAdapter {

    public MallCartGoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        Commdity commdBean = (Commdity)o;
        holder.setText(R.id.tv_cart_name, commdBean.getGoodsName());
        //此处的exchangeNum实际上只是金条的数量，需要乘以每个金条的积分才是总积分。
        holder.setText(R.id.tv_cart_num, commdBean.getExchangeNum()+"");
        int num = commdBean.getExchangeNum();
        int cost = commdBean.getCommodityIntegral();
        // 3 items at 200 each give 600, shown as "600积分".
        int integral=num*cost;
        holder.setText(R.id.tv_cart_integral, integral+ "积分");
        // Both buttons are reported as child clicks; this adapter does not change the count
        // itself.
        holder.addOnClickListener(R.id.tv_minus_reduce);
        holder.addOnClickListener(R.id.tv_adds_increase);
    }
}
