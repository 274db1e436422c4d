/*
 * Renders one exchange record per row: station name, formatted exchange time, a status badge and a
 * nested list of the record's goods. The nested RecyclerView gets a fresh ExchangeGoodAdapter and
 * LinearLayoutManager on every bind, so a recycled row always shows the goods of the record now
 * bound to it. Taps on the status badge go to the host's child-click listener.
 */
package com.tortezo.gas.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.recycler.exchangeBean;

import java.text.SimpleDateFormat;

public class IntegralExchangeAdapter extends BaseQuickAdapter {

    public IntegralExchangeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        exchangeBean exchangebean = (exchangeBean)o;
        // The row's context is used both for colours and for the nested adapter, whose constructor
        // casts it to an Activity.
        Context context = holder.itemView.getContext();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // DateFormat.format accepts a Date or a Number taken as epoch milliseconds; any other type
        // throws IllegalArgumentException.
        String dateString = dateFormat.format(exchangebean.exchangeTime);
        holder.setText(R.id.tv_station_name, exchangebean.stationName);
        holder.setText(R.id.tv_time, dateString);

        // exchangeState selects the badge: 0 is "待领取", 1 is "已领取" and 3 is "已失效". Other values
        // leave the badge untouched.
        switch (exchangebean.exchangeState){
            case 0:
                holder.setText(R.id.tv_status, "待领取");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.white));
                holder.setBackgroundRes(R.id.tv_status, R.drawable.shape_text_state_order_wait_pay);
                break;
            case 1:
                holder.setText(R.id.tv_status, "已领取");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_color_b9c1d4));
                holder.setBackgroundRes(R.id.tv_status, R.drawable.shape_text_state_order_payed);
                break;
            case 3:
                holder.setText(R.id.tv_status, "已失效");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_color_b9c1d4));
                holder.setBackgroundRes(R.id.tv_status, R.drawable.shape_text_state_order_payed);
                break;
        }

        RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.exchange_recycle);
        // goods becomes the nested adapter's list and must be non-null, because that adapter calls
        // size() on it.
        ExchangeGoodAdapter exchangeAdapter = new ExchangeGoodAdapter(context, exchangebean.goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(exchangeAdapter);

        // Registered on every bind so that badge taps reach the host's child-click listener.
        holder.addOnClickListener(R.id.tv_status);
    }
}
