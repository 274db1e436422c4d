/*
 * Lists one station's fuel types and prices as a plain RecyclerView adapter. onCreateViewHolder
 * inflates each row into a holder that caches its name and price labels, and onBindViewHolder
 * fills them from priceList by position.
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
import com.tortezo.gas.bean.recycler.StationBean;

import java.util.List;

public class StationPriceAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<StationBean.StationPriceBean> priceList;
    /**
     * Filled with the default display's metrics in the constructor.
     */
    public DisplayMetrics displayMetrics;

    public StationPriceAdapter(Context context,List<StationBean.StationPriceBean> list) {
        this.context = context;
        this.priceList = list;

        displayMetrics = new DisplayMetrics();
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. Its size is the row count, so an empty list shows no rows.
        return priceList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myVH = (MyViewHolder) holder;
        StationBean.StationPriceBean bean = priceList.get(position);
        myVH.nameView.setText(bean.oilType);
        // The empty-string prefix makes this the String overload of setText. A numeric price is
        // therefore never taken as a string resource id, so 7.5 shows as "7.5".
        myVH.priceView.setText("" + (bean.price));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        View pvOil = LayoutInflater.from(context).
                inflate(R.layout.item_station_price, parent, false);

        return new MyViewHolder(pvOil);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView,priceView;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_comm_name);
            priceView =  itemView.findViewById(R.id.tv_price);
        }
    }
}
