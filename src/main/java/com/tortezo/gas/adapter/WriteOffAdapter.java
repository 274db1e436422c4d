/*
 * Binds each exchange detail as a row with the item name, the quantity and the total points for
 * that line.
 */
package com.tortezo.gas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.WriteOffData;

public class WriteOffAdapter extends BaseQuickAdapter {

    public WriteOffAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        WriteOffData.ExchangeDetail exchangeDetail = (WriteOffData.ExchangeDetail) item;
        helper.setText(R.id.tv_commdity_name , exchangeDetail.getCommodityName());
        helper.setText(R.id.tv_commdity_num , exchangeDetail.getExchangeNum()+"");
        int exchangeNum = exchangeDetail.getExchangeNum();
        // The total is quantity times the per-unit points, so 3 items at 100 points each show
        // "300".
        helper.setText(R.id.tv_commdity_integral , (exchangeNum * exchangeDetail.getSingleIntegral())+"");
    }

}
