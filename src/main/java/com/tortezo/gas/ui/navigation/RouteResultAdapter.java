/*
 * Shows a list of route detail entries in a RecyclerView, one row per entry with an icon and a
 * description. The adapter keeps a reference to the list it is given, so the list's size sets the
 * row count and each row is filled from it by position. Each row's views are looked up once in its
 * holder and reused whenever the row is rebound.
 */
package com.tortezo.gas.ui.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.adapter.struct.BNRouteDetail;
import com.tortezo.gas.R;

import java.util.ArrayList;

public class RouteResultAdapter extends RecyclerView.Adapter {

    public ArrayList<BNRouteDetail> routeDetails;

    public RouteResultAdapter(ArrayList<BNRouteDetail> routeDetails) {
        this.routeDetails = routeDetails;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return routeDetails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a BNHolder for every view type.
        BNHolder bnHolder= (BNHolder) holder;
        bnHolder.icon.setImageResource(routeDetails.get(position).getIconId());
        bnHolder.title.setText(routeDetails.get(position).getDescription());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context=parent.getContext();
        // The parent is passed only for layout params and the view is not attached, since
        // RecyclerView adds the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_route_detail,parent,false);
        return new BNHolder(view);
    }

    public static class BNHolder extends RecyclerView.ViewHolder{

        public final ImageView icon;
        public final TextView title;

        public BNHolder(@NonNull View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.iv_icon);
            title=itemView.findViewById(R.id.tv_title);
        }
    }
}
