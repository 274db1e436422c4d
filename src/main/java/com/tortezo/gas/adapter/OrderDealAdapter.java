/*
 * Binds admin order rows with the plate number, final amount, creation time and a status label.
 * Taps on the detail button go to the child-click listener.
 */
package com.tortezo.gas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.AdminOrderData;
import com.tortezo.gas.utils.Utils;

public class OrderDealAdapter extends BaseQuickAdapter {

    public OrderDealAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AdminOrderData.OrderBean bean = (AdminOrderData.OrderBean) item;

        helper.setText(R.id.tv_order_plate, bean.getCarNum());

        helper.setText(R.id.tv_price , "￥" + bean.getLastAmount());
        // The creation time is formatted with this pattern as year.month.day hour:minute.
        helper.setText(R.id.tv_date , Utils.formatTime(bean.getCreateTime() , "yyyy.MM.dd HH:mm"));
        // Status 0 shows pending payment and 1 shows completed. Any other value, including
        // negative ones, falls to pending confirmation.
        if (bean.getStatus() == 0){
            helper.setText(R.id.tv_status , "待付款");
        } else  if (bean.getStatus() == 1){
            helper.setText(R.id.tv_status , "已完成");

        } else {
            helper.setText(R.id.tv_status , "待确认");
        }

        helper.addOnClickListener(R.id.tv_order_detail);
    }
}
