/*
 * Binds the mall activity's views and click handlers and releases them in unbind. The two tab
 * labels toggle each other's selected state and replace the fragment in ll_fragment with a detail
 * or history fragment, both given target.sectionArgs. The goods and coupon buttons start their
 * activities with the current sectionId, balance and sectionName, and the search icon posts an
 * IntegralHotRefreshData event. Each handler reads target fields at click time, so it sees the
 * station picked from the search list.
 */
package com.tortezo.gas.ui.integral;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.IntegralHotRefreshData;
import com.tortezo.gas.ui.commodity.coupon.ShowCouponActivity;
import com.tortezo.gas.ui.commodity.detail.IntegralDetailFragment;
import com.tortezo.gas.ui.commodity.history.IntegralHistoryFragment;
import com.tortezo.gas.ui.commodity.show.ShowCommActivity;
import com.sunfusheng.marqueeview.MarqueeView;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class IntegralMallActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private IntegralMallActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View integralDetailView;
    private View historyView;
    private View goodsView;
    private View youhuiView;
    private View searchView;

    @UiThread
    public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description when the id is missing or the
        // view is of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_fragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'll_fragment'", LinearLayout.class);
        target.edtCommName = Utils.findRequiredViewAsType(source, R.id.edt_comm_name,
                "field 'edtCommName'", EditText.class);
        target.tvInterinal = Utils.findRequiredViewAsType(source, R.id.tv_integral,
                "field 'tvInterinal'", TextView.class);
        target.rv_search_result = Utils.findRequiredViewAsType(source, R.id.rv_search_result,
                "field 'rv_search_result'", RecyclerView.class);
        // The tab label is both a field and a click target, so the view is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tv_integral_detail, "field 'tv_integral_detail' and method 'integralDetail'");
        target.tv_integral_detail = Utils.castView(view, R.id.tv_integral_detail, "field 'tv_integral_detail'", TextView.class);
        integralDetailView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Selected states are set as a pair so only one tab looks active.
                target.tv_integral_detail.setSelected(true);
                target.tv_history.setSelected(false);
                Fragment fragment = new IntegralDetailFragment();
                fragment.setArguments(target.sectionArgs);
                // Uses the manager set in the activity's initView.
                FragmentTransaction transaction = target.fragmentManager.beginTransaction();
                // replace removes whatever fragment sits in ll_fragment, including the initial hot
                // fragment.
                transaction.replace(R.id.ll_fragment, fragment);
                transaction.commit();
                MobclickAgent.onEvent(target.context, "mall_station_search");
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_intergral_use_info, "field 'tv_history' and method 'userRocord'");
        target.tv_history = Utils.castView(view, R.id.tv_intergral_use_info, "field 'tv_history'", TextView.class);
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Mirror of the detail tab, with the selected states swapped.
                target.tv_history.setSelected(true);
                target.tv_integral_detail.setSelected(false);
                Fragment fragment = new IntegralHistoryFragment();
                fragment.setArguments(target.sectionArgs);
                FragmentTransaction transaction = target.fragmentManager.beginTransaction();
                transaction.replace(R.id.ll_fragment, fragment);
                transaction.commit();
                MobclickAgent.onEvent(target.context, "exchange_record_query");
            }
        });
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marqueeView'", MarqueeView.class);
        view = Utils.findRequiredView(source, R.id.btn_goods, "method 'jumpToGoods'");
        goodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Extras are read at click time, so the station picked from the search list and
                // its balance go along; integral is the truncated whole-number balance.
                Intent intent = new Intent(target, ShowCommActivity.class);
                intent.putExtra("sectionId", target.sectionId);
                intent.putExtra("integral", target.integralBalance);
                intent.putExtra("sectionName", target.sectionName);
                target.startActivity(intent);
                MobclickAgent.onEvent(target.context, "commodity_query");
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_youhui, "method 'jumpToYouhui'");
        youhuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same extras as the goods button.
                Intent intent = new Intent(target, ShowCouponActivity.class);
                intent.putExtra("sectionId", target.sectionId);
                intent.putExtra("integral", target.integralBalance);
                intent.putExtra("sectionName", target.sectionName);
                target.startActivity(intent);
                MobclickAgent.onEvent(target.context, "coupon_query");
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'searchStation'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Non-sticky post with the current station id; the keyboard search action posts
                // the same event sticky.
                IntegralHotRefreshData data = new IntegralHotRefreshData();
                data.setSectionId(target.sectionId);
                EventBus.getDefault().post(data);
                MobclickAgent.onEvent(target.context, "mall_station_search");
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws.
        IntegralMallActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the bound views so the activity no longer holds them after unbind.
        target.toolbar = null;
        target.ll_fragment = null;
        target.edtCommName = null;

        target.tvInterinal = null;
        target.rv_search_result = null;
        target.tv_integral_detail = null;
        target.tv_history = null;
        target.marqueeView = null;

        // Detaching each listener drops the anonymous handler, which holds a reference to target.
        integralDetailView.setOnClickListener(null);
        integralDetailView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        goodsView.setOnClickListener(null);
        goodsView = null;
        youhuiView.setOnClickListener(null);
        youhuiView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
