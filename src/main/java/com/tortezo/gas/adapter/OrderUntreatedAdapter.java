/*
 * Binds untreated admin order rows like the deal list, with child clicks on both the status label
 * and the detail button, plus long presses on the whole row. A long press is turned into an
 * adapter position through the recyclerView field and handed to the registered listener. Both
 * fields must be set before any row is long-pressed.
 */
package com.tortezo.gas.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.AdminOrderData;
import com.tortezo.gas.utils.Utils;

public class OrderUntreatedAdapter extends BaseQuickAdapter implements View.OnLongClickListener {

    /**
     * Must be the RecyclerView showing this adapter, since onLongClick reads item positions from
     * it.
     */
    public RecyclerView recyclerView;

    /**
     * Receives row long presses and is set through addItemLongClickListener.
     */
    public OnItemLongClickListener onItemLongClickListener;

    public interface OnItemLongClickListener{
        void onItemLongClick(int position);
    }

    public OrderUntreatedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AdminOrderData.OrderBean bean = (AdminOrderData.OrderBean) item;
        helper.setText(R.id.tv_order_plate , bean.getCarNum());
        helper.setText(R.id.tv_price , "￥" + bean.getLastAmount());
        helper.setText(R.id.tv_date , Utils.formatTime(bean.getCreateTime() , "yyyy.MM.dd HH:mm"));
        if (bean.getStatus() == 0){
            helper.setText(R.id.tv_status , "待付款");
        } else  if (bean.getStatus() == 1){
            helper.setText(R.id.tv_status , "已完成");

        } else {
            helper.setText(R.id.tv_status , "待确认");
        }
        helper.addOnClickListener(R.id.tv_status);
        helper.addOnClickListener(R.id.tv_order_detail);
        // The adapter itself serves as the long-press handler for every row, rather than one
        // listener per item.
        helper.itemView.setOnLongClickListener(this);
    }

    public void addItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public boolean onLongClick(View v) {
        // The position is looked up from the view at press time, so it stays correct after items
        // move. It is NO_POSITION (-1) when the view no longer maps to an adapter position.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(v);
        onItemLongClickListener.onItemLongClick(childAdapterPosition);
        // Returning true consumes the long press, so no normal click fires after it.
        return true;
    }
}
