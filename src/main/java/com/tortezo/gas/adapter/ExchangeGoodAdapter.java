/*
 * Plain RecyclerView adapter that lists exchangeBean.Good entries, one row per good with its name,
 * exchange count and per-unit integral. onCreateViewHolder inflates a row and MyViewHolder caches
 * its three text views, so onBindViewHolder only writes text into them. IntegralExchangeAdapter
 * creates one of these for each exchange record to fill a nested list.
 */
package com.tortezo.gas.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortezo.gas.R;
import com.tortezo.gas.bean.recycler.exchangeBean;

import java.util.List;

public class ExchangeGoodAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Used directly as the backing list; it must be non-null because getItemCount calls size() on
     * it.
     */
    public List<exchangeBean.Good> goods;
    public DisplayMetrics displayMetrics;

    public ExchangeGoodAdapter(Context context, List<exchangeBean.Good> goods) {
        this.context =  context;
        this.goods = goods;
        displayMetrics  = new DisplayMetrics();
        // The cast requires an Activity; any other Context throws ClassCastException here.
        Activity activity = (Activity)context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder)holder;
        exchangeBean.Good goodbean = goods.get(position);
        viewHolder.nameText.setText(goodbean.getCommodityName());
        // Appending "" turns the number into text; a bare int passed to setText would be treated
        // as a string resource id.
        viewHolder.numText.setText(goodbean.getExchangeNum()+"");
        viewHolder.integralText.setText(goodbean.getSingleIntegral()+"");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row XML's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_exchange_good, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Non-static inner holder; its view lookups run once per holder, not on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView numText;
        public TextView integralText;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_commdity_name);
            numText = itemView.findViewById(R.id.tv_commdity_num);
            integralText = itemView.findViewById(R.id.tv_commdity_integral);
        }
    }
}
