/*
 * Lists the goods of one exchange verification as rows of name, count and total integral cost,
 * from ExchangeHistoryData detail items. It follows the same shape as ExchangeGoodAdapter: a
 * holder caching three text views, created from item_verify_good and filled on bind.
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
import com.tortezo.gas.bean.data.ExchangeHistoryData;

import java.util.List;

public class ExchangeVerifyAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Backing list, read on every count and bind, so it must be non-null.
     */
    public List<ExchangeHistoryData.VerifyData.VerifyDetailData> verifyDetails;
    public DisplayMetrics displayMetrics;

    public ExchangeVerifyAdapter(Context context, List<ExchangeHistoryData.VerifyData.VerifyDetailData> verifyDetails) {
        this.context =  context;
        this.verifyDetails = verifyDetails;
        displayMetrics  = new DisplayMetrics();
        // Requires an Activity context; otherwise this cast throws ClassCastException.
        Activity activity = (Activity)context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    @Override
    public int getItemCount() {
        return verifyDetails.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder)holder;
        ExchangeHistoryData.VerifyData.VerifyDetailData detailData = verifyDetails.get(position);
        viewHolder.nameText.setText(detailData.getCommodityName());
        viewHolder.numText.setText(detailData.getExchangeNum()+"");
        // The integral column shows the line total, count times per-unit integral: 3 items at 50
        // each give "积分150".
        viewHolder.integralText.setText(new StringBuilder("积分").append(detailData.getExchangeNum()*detailData.getSingleIntegral()).toString());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_verify_good, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Holder that looks up the name, count and integral views once, when it is created.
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
