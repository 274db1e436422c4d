/*
 * Binds order history rows with the station, amount and time. It styles the status badge from the
 * order's quantity field, changing its text, text colour and background drawable together. Taps on
 * the detail button go to the adapter's child-click listener.
 */
package com.tortezo.gas.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.recycler.OrderBean;

public class OrderHistoryAdapter extends BaseQuickAdapter {

    public OrderHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        OrderBean orderBean = (OrderBean) item;
        helper.setText(R.id.tv_station, orderBean.stationName);
        helper.setText(R.id.tv_price, orderBean.amount);
        helper.setText(R.id.tv_date, orderBean.createTime);
        // The badge state comes from quantity: 0 is pending payment, 1 paid, 2 pending
        // confirmation and 3 cancelled.
        int quantity = orderBean.quantity;
        // Values outside 0 to 3 match no case, so the badge keeps the text and style the recycled
        // view last had.
        switch (quantity) {
            case 0:
                helper.setText(R.id.tv_status, R.string.wait_pay);
                // ContextCompat resolves the colour resource to an ARGB int, which setTextColor
                // expects. A raw resource id passed here would be read as a colour value.
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(helper.itemView.getContext(), R.color.white));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_text_state_order_wait_pay);
                break;
            case 1:
                helper.setText(R.id.tv_status, R.string.payed);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(helper.itemView.getContext(), R.color.text_color_046acc));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_text_state_order_payed);
                break;
            case 2:
                helper.setText(R.id.tv_status, R.string.wait_confirm);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(helper.itemView.getContext(), R.color.white));
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_text_state_order_wait_confirm);
                break;
            case 3:
                helper.setText(R.id.tv_status, R.string.canceled);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(helper.itemView.getContext(), R.color.text_color_b9c1d4));
                // Cancelled reuses the paid background and differs from it only by its own text
                // colour.
                helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_text_state_order_payed);
                break;
        }
        helper.addOnClickListener(R.id.tv_order_detail);
    }
}
