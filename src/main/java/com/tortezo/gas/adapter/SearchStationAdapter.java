/*
 * Shows each search entry's keyword as a station name row. Taps on that name go to the adapter's
 * child-click listener.
 */
package com.tortezo.gas.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.recycler.SearchStationBean;

public class SearchStationAdapter extends BaseQuickAdapter {

    public SearchStationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SearchStationBean searchStationBean = (SearchStationBean) item;
        helper.setText(R.id.tv_station_name, searchStationBean.keyword);
        helper.addOnClickListener(R.id.tv_station_name);
    }
}
