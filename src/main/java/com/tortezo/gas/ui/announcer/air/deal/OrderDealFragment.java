/*
 * Lists orders for the announcer screen. On every resume or pull-down refresh, loadOrders requests
 * orders with status 1 through AnnouncerHttpApi. OrderDealPresenter.OrderListSubscriber then calls
 * back into showOrders or showEmpty, which swap between the list layout and the empty layout. The
 * refreshType field is shared state: it is set just before each load and copied into the
 * subscriber. onResume relies on srlOrderDeal and adapter having been set by initView. Tapping an
 * item child opens OrderDetailActivity, and UMeng page tracking is paired across onResume and
 * onPause.
 */
package com.tortezo.gas.ui.announcer.air.deal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.OrderDealAdapter;
import com.tortezo.gas.api.AnnouncerHttpApi;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.AdminOrderData;
import com.tortezo.gas.bean.param.AdminOrderParam;
import com.tortezo.gas.ui.main.order.detail.OrderDetailActivity;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapFragment;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 代办订单
 */
public class OrderDealFragment extends BaseWrapFragment implements OrderDealContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.srl_order_deal)
    public SwipeRefreshLayout srlOrderDeal;
    @BindView(R.id.rv_order_deal_list)
    public RecyclerView rvOrderDealList;
    /**
     * Made visible only by showEmpty; showOrders hides it again and shows layList instead.
     */
    @BindView(R.id.linear_deal_empty)
    public LinearLayout layEmpty;
    @BindView(R.id.linear_deal_list)
    public LinearLayout layList;

    /**
     * Created in initView with the item_order_announcer row layout; showOrders replaces its data
     * on a pull-down refresh.
     */
    public OrderDealAdapter adapter;

    /**
     * Returned by ButterKnife.bind in initView and released in onDestroy, which clears the four
     * bound view fields.
     */
    public Unbinder unbinder;

    // 刷新方式
    public Constant.RefreshType refreshType;

    // 是否为第一次加载
    public boolean firstResume = true;

    // 是否已开始页面统计
    public boolean pageStarted;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_deal;
    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderDealPresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // Binding comes first because every following line uses the views it fills in.
        unbinder = ButterKnife.bind(this, rootView);

        adapter = new OrderDealAdapter(R.layout.item_order_announcer);
        // Load-more is tied to this RecyclerView, and onLoadMoreRequested answers it by ending
        // load-more at once.
        adapter.setOnLoadMoreListener(this, rvOrderDealList);

        adapter.setHasStableIds(true);
        rvOrderDealList.setLayoutManager(new LinearLayoutManager(getContext()));
        // 关闭item变更动画
        RecyclerView.ItemAnimator animator = rvOrderDealList.getItemAnimator();
        // Turns off the change cross-fade so a row whose data changes is redrawn in place; any
        // other kind of animator is left as it is.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        rvOrderDealList.setAdapter(adapter);

        // Only clicks on the child views the adapter registers reach onItemChildClick, not
        // whole-row clicks.
        adapter.setOnItemChildClickListener(this);

        srlOrderDeal.setColorSchemeResources(R.color.colorPrimary);
        // Pull-down gestures call onRefresh on this fragment.
        srlOrderDeal.setOnRefreshListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 订单详情
        AdminOrderData.OrderBean data = (AdminOrderData.OrderBean) (adapter.getData().get(position));
        // A null row at the tapped position shows a generic system error toast and opens nothing.
        if (data == null) {
            ToastUtils.showShort(R.string.system_err);
            return;
        }

        // The order's status and id travel under the keys order_status and order_id, and from is
        // set to announcer to mark which list the tap came from.
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("order_status", data.getStatus());
        intent.putExtra("order_id", data.getId());
        intent.putExtra("from", "announcer");
        startActivity(intent);

        // Counts the detail click as a UMeng custom event after the detail screen is started.
        MobclickAgent.onEvent(context, "order_detail_click");
    }

    @Override
    public void onRefresh() {
        // Sets the mode so that showOrders replaces the whole list; the spinner is hidden before
        // the request is sent, not when it returns.
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        srlOrderDeal.setRefreshing(false);
        loadOrders();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more is closed at once without a request, so the list keeps what the last refresh
        // returned and the adapter marks that there is nothing more to load.
        refreshType = Constant.RefreshType.PULL_UP_LOAD;
        adapter.loadMoreEnd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife view fields; a second unbind on the same binding would throw.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends UMeng page tracking only if a start was recorded, so each end stays paired with a
        // start.
        if (pageStarted) {
            UMengUtils.trackPageEnd(OrderDealFragment.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the full list as a pull-down refresh, including a return from the
        // detail screen.
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        srlOrderDeal.setRefreshing(false);
        loadOrders();

        // The first resume turns tracking on and starts the page; later resumes start it again
        // only while pageStarted holds, matching the end call in onPause.
        if (firstResume) {
            pageStarted = true;
            firstResume = false;
            UMengUtils.trackPageStart(OrderDealFragment.class);
        } else {
            if (pageStarted) {
                UMengUtils.trackPageStart(OrderDealFragment.class);
            }
        }
    }

    @Override
    public void showOrders(List<AdminOrderData.OrderBean> dataList, Constant.RefreshType refreshType) {
        // Any non-empty result switches from the empty layout back to the list.
        layEmpty.setVisibility(View.GONE);
        layList.setVisibility(View.VISIBLE);

        // A pull-down refresh replaces all adapter data with dataList; a pull-up load only ends
        // load-more and adds nothing from dataList. Example: a resume that returns 5 orders resets
        // the list to exactly those 5 rows.
        if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
            adapter.setNewData(dataList);
        } else if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * 显示无数据
     */
    @Override
    public void showEmpty() {
        // Leaves the adapter's current rows in place and only hides their container.
        layEmpty.setVisibility(View.VISIBLE);
        layList.setVisibility(View.GONE);
    }

    /**
     * 加载订单列表
     */
    public final void loadOrders() {
        // Only status 1 is set on the request.
        AdminOrderParam param = new AdminOrderParam();
        param.setStatus(1);
        // The request is built here rather than in the presenter, but its result reaches the
        // presenter's view through OrderListSubscriber.
        OrderDealPresenter orderPresenter = (OrderDealPresenter) presenter;
        // Runs the call on the io scheduler and delivers it on the main thread so the views can be
        // touched. It is bound to the view's lifecycle, so results stop arriving once that
        // lifecycle ends. refreshType is copied into the subscriber at this point, so a later
        // change to the field does not affect how this response is shown.
        RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).getAdminOrderList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((OrderDealContract.View) orderPresenter.view).bindToLifecycle())
                .subscribe(new OrderDealPresenter.OrderListSubscriber(orderPresenter, orderPresenter.view, false, refreshType));
    }
}
