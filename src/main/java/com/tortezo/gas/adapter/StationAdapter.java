/*
 * Binds station rows and gives each one a nested list of its fuel prices. Taps on the navigation
 * icon go to the child-click listener.
 */
package com.tortezo.gas.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.recycler.StationBean;

public class StationAdapter extends BaseQuickAdapter {

    public StationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        StationBean stationBean = (StationBean) item;
        helper.setText(R.id.tv_station_name, stationBean.stationId);
        helper.setText(R.id.tv_station_address, stationBean.stationName);
        RecyclerView priceRv = helper.getView(R.id.rv_price);
        // StationPriceAdapter casts this context to an Activity, so the row must have been
        // inflated with an Activity context. The adapter is rebuilt on each bind, so recycled rows
        // never keep another station's prices.
        StationPriceAdapter priceAdapter = new StationPriceAdapter(helper.itemView.getContext(), stationBean.prices);
        priceRv.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        priceRv.setAdapter(priceAdapter);
        helper.addOnClickListener(R.id.iv_navigation);
    }
}
