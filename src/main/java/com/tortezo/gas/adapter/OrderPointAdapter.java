/*
 * Binds each exchange verification record with the verifying phone number and time. It also fills
 * a nested list inside the row with that record's exchange details.
 */
package com.tortezo.gas.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.ExchangeHistoryData;
import com.tortezo.gas.utils.Utils;

public class OrderPointAdapter extends BaseQuickAdapter {

    public OrderPointAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ExchangeHistoryData.VerifyData verifyData = (ExchangeHistoryData.VerifyData) item;
        helper.setText(R.id.tv_verify_phone, verifyData.getPhoneNo());
        // Verification time is shown to the second, as year-month-day hour:minute:second.
        helper.setText(R.id.tv_verify_time, Utils.formatTime(verifyData.getVerifyTime() , "yyyy-MM-dd HH:mm:ss"));
        RecyclerView orderPointRv = helper.getView(R.id.exchange_recycle);
        // A new nested adapter and layout manager are created on every bind. A recycled row
        // therefore shows only the current record's details, never those of the record it held
        // before.
        ExchangeVerifyAdapter orderPointAdapter = new ExchangeVerifyAdapter(helper.itemView.getContext(),verifyData.getExchangeDetailList());
        orderPointRv.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        orderPointRv.setAdapter(orderPointAdapter);
    }

}
