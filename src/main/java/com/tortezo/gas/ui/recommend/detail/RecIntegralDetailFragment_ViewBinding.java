/*
 * Binds the four views of the points detail page onto the fragment's fields and clears them again
 * in unbind. It sets no listeners, because refresh and load-more are wired in initView.
 */
package com.tortezo.gas.ui.recommend.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortezo.gas.R;

public class RecIntegralDetailFragment_ViewBinding implements Unbinder {
    public RecIntegralDetailFragment target;

    /**
     * Each lookup fails when the id is missing from the inflated layout or the view has a
     * different type, so the layout must hold all four views.
     */
    @UiThread
    public RecIntegralDetailFragment_ViewBinding(RecIntegralDetailFragment target, View source) {
        this.target = target;

        target.srlRecommendIntegral = Utils.findRequiredViewAsType(source, R.id.srl_recommend_integral, "field 'srlRecommendIntegral'", SwipeRefreshLayout.class);
        target.rvRecommendIntegralList = Utils.findRequiredViewAsType(source, R.id.rv_recommend_integral_list, "field 'rvRecommendIntegralList'", RecyclerView.class);
        target.layEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'layEmpty'", LinearLayout.class);
        target.layList = Utils.findRequiredViewAsType(source, R.id.linear_list, "field 'layList'", LinearLayout.class);
    }

    /**
     * A second unbind throws IllegalStateException because the first one set target to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        RecIntegralDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRecommendIntegral = null;
        target.rvRecommendIntegralList = null;
        target.layEmpty = null;
        target.layList = null;
    }
}
