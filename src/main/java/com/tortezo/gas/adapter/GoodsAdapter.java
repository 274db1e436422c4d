/*
 * RecyclerView adapter for a grid of integral goods, whose holder caches a name text, an integral
 * text and an image view from the item_integral_goods layout.
 */
package com.tortezo.gas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortezo.gas.R;

public class GoodsAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
        // no item list is ever set on this adapter
        throw null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GridViewHolder viewHolder = (GridViewHolder)holder;
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so the adapter needs no Context field;
        // attachToRoot is false because RecyclerView adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_goods, parent, false);
        return new GridViewHolder(view);
    }

    /**
     * GridViewHolder finds its three views once, when it is constructed.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView integralText;
        public ImageView imageView;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.goods_name);
            integralText = itemView.findViewById(R.id.goods_integral);
            imageView = itemView.findViewById(R.id.goods_im);
        }
    }
}
