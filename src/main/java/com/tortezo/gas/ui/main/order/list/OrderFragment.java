/*
 * Shows order history as a paged list with pull-to-refresh and load-more. Every refresh path
 * (first view, swipe, unhide, or an OrderListRefreshData event) sets pull-down mode, resets
 * pageNum to 1 and calls loadOrders. Scrolling to the end switches to pull-up mode and loads the
 * next page. loadOrders sends the request and hands the response to
 * OrderPresenter.OrderListSubscriber, which maps it and calls showOrders back on this fragment
 * with the mode captured when the request was sent. visible and firstResume keep the analytics
 * page start and end calls paired across resume, pause and hide.
 */
package com.tortezo.gas.ui.main.order.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.OrderHistoryAdapter;
import com.tortezo.gas.api.OrderHttpApi;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.OrderListRefreshData;
import com.tortezo.gas.bean.param.OrderHistoryParam;
import com.tortezo.gas.bean.recycler.OrderBean;
import com.tortezo.gas.ui.main.order.detail.OrderDetailActivity;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapFragment;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc 订单
 */
public class OrderFragment extends BaseWrapFragment implements OrderContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.srl_order)
    public SwipeRefreshLayout mSrlOrder;
    @BindView(R.id.rv_order_list)
    public RecyclerView rvOrderList;

    public Unbinder unbinder;
    public OrderHistoryAdapter adapter;
    public Constant.RefreshType refreshType;
    /**
     * Page to request next. loadOrders sends this value and then advances it, so after any refresh
     * it is 2.
     */
    public int pageNum = 1;
    /**
     * Advanced by every refresh load. Responses of loads started under an older value are dropped.
     */
    private int loadGeneration;
    /**
     * Whether the page counts as shown for analytics. It is set on first resume and by
     * onHiddenChanged, and read by onPause and later resumes.
     */
    public boolean visible;
    public boolean firstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Binding must come first: toolbar, mSrlOrder and rvOrderList stay null until it runs, and
        // the lines below use them.
        unbinder = ButterKnife.bind(this, contentView);
        setToolbarTitle(toolbar, getString(R.string.order_history));
        // Registering also delivers the last sticky OrderListRefreshData, if one was posted, so
        // orderListRefresh can start a load from this call.
        EventBus.getDefault().register(this);
        adapter = new OrderHistoryAdapter(R.layout.item_order);
        // The adapter calls onLoadMoreRequested when rvOrderList is scrolled to its end.
        adapter.setOnLoadMoreListener(this, rvOrderList);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        mSrlOrder.setColorSchemeResources(R.color.colorPrimary);
        mSrlOrder.setOnRefreshListener(this);
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        mSrlOrder.setRefreshing(false);
        pageNum = 1;
        loadOrders();
    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderPresenter();
    }

    /**
     * 订单列表加载
     */
    public final void loadOrders() {
        OrderHistoryParam orderNumParam = new OrderHistoryParam();
        // Post-increment: the request carries the current page and pageNum moves on, so a refresh
        // sends page 1 and leaves pageNum at 2 for the next load-more.
        orderNumParam.setPageNum(pageNum++);
        orderNumParam.setPageSize(15);
        OrderPresenter orderPresenter = (OrderPresenter) presenter;
        // Only a refresh starts a new generation. Load-more requests keep the current one, so they
        // are dropped if a refresh starts before they return. Example: the generation is 3 and a
        // load-more is sent with 3; a swipe then makes it 4, and the load-more's result fails the
        // filter.
        if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        RetrofitFactory.getHttpApi(OrderHttpApi.class).findOrderList(orderNumParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object result) {
                        // After observeOn this runs on the main thread, the same thread that
                        // changes loadGeneration in loadOrders.
                        return generation == loadGeneration;
                    }
                })
                .compose(((OrderContract.View) orderPresenter.view).bindToLife())
                .subscribe(new OrderPresenter.OrderListSubscriber(orderPresenter, orderPresenter.view, false, refreshType));
    }

    @Override
    public void showOrders(List<OrderBean> orders, Constant.RefreshType refreshType) {
        // A refresh replaces the whole list, including with an empty one.
        if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
            adapter.setNewData(orders);
        } else if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            // An empty page ends load-more. A non-empty page is appended and load-more stays
            // enabled, so loading only ends once a page comes back empty, even if an earlier page
            // held fewer than 15 orders.
            if (orders.isEmpty()) {
                adapter.loadMoreEnd();
                return;
            }
            adapter.addData(orders);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding this fragment; unbinding then clears the bound
        // view fields.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // Each unhide reloads from page 1.
        if (!hidden) {
            refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
            mSrlOrder.setRefreshing(false);
            pageNum = 1;
            loadOrders();
        }

        if (!hidden) {
            visible = true;
            UMengUtils.trackPageStart(OrderFragment.class);
        } else {
            visible = false;
            UMengUtils.trackPageEnd(OrderFragment.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page only if it was started, which keeps start and end calls paired.
        if (visible)
            UMengUtils.trackPageEnd(OrderFragment.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume counts as visible because onHiddenChanged has not run yet. Later
        // resumes restart tracking only if the page was not hidden.
        if (firstResume) {
            visible = true;
            firstResume = false;
            UMengUtils.trackPageStart(OrderFragment.class);
        } else {
            if (visible)
                UMengUtils.trackPageStart(OrderFragment.class);
        }
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered when it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void orderListRefresh(OrderListRefreshData event) {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        mSrlOrder.setRefreshing(false);
        pageNum = 1;
        loadOrders();
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum is left as it is, so this requests the page after the last one sent.
        refreshType = Constant.RefreshType.PULL_UP_LOAD;
        loadOrders();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean order = (OrderBean) adapter.getData().get(position);
        // A null entry shows an error toast instead of opening the details screen.
        if (order == null) {
            ToastUtils.showShort(R.string.system_err);
            return;
        }
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        // OrderBean.quantity holds the order status copied in OrderPresenter.OrderListSubscriber, and it is sent
        // under "order_status".
        intent.putExtra("order_status", order.quantity);
        intent.putExtra("order_id", order.orderId);
        startActivity(intent);
        MobclickAgent.onEvent(context, "order_detail_click");
    }

    @Override
    public void onRefresh() {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        // The swipe spinner is turned off at once, not when the response arrives.
        mSrlOrder.setRefreshing(false);
        pageNum = 1;
        loadOrders();
    }
}
