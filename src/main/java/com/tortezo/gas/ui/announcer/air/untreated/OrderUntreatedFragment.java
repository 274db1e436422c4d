/*
 * Shows the announcer's untreated orders in a swipe-to-refresh list and lets the user confirm
 * payment or delete an order. Each resume, and each successful confirm or cancel, runs onRefresh,
 * which marks the load as a pull-down refresh and calls loadOrders. The response reaches
 * OrderUntreatedPresenter's subscribers, which call back showOrders or showEmptyState. Tapping a
 * status label opens a payment confirmation, and tapping the detail label opens the detail screen.
 * A long press opens a delete confirmation through CancelOrderLongClickListener, which reads
 * orders from orderList. Both confirmations share one AlertDialog.
 */
package com.tortezo.gas.ui.announcer.air.untreated;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import com.tortezo.gas.adapter.OrderUntreatedAdapter;
import com.tortezo.gas.api.AnnouncerHttpApi;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.AdminOrderData;
import com.tortezo.gas.bean.param.AdminOrderUntreatedParam;
import com.tortezo.gas.bean.param.OrderAirCancelParam;
import com.tortezo.gas.bean.param.OrderAirConfirmParam;
import com.tortezo.gas.ui.main.order.detail.OrderDetailActivity;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.widget.AlertDialog;
import com.tortezo.gas.wrap.BaseWrapFragment;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 未处理订单Fragment
 */
public class OrderUntreatedFragment extends BaseWrapFragment implements OrderUntreatedContract.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener , BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.srl_order_untreated)
    public SwipeRefreshLayout srlOrderUntreated;

    @BindView(R.id.rv_order_untreated_list)
    public RecyclerView rvOrderUntreatedList;
    @BindView(R.id.linear_untreated_empty)
    public LinearLayout layEmpty;
    @BindView(R.id.linear_list_untreated)
    public LinearLayout layList;

    /**
     * isFirstResume and hasResumed gate the Umeng page tracking in onResume and onPause; after the
     * first resume they stay fixed, so each later resume and pause is tracked.
     */
    public boolean isFirstResume = true;
    public boolean hasResumed;

    /**
     * Kind of the current load; loadOrders copies it into the subscriber when the request starts,
     * so changing it later does not affect a request already sent.
     */
    public Constant.RefreshType refreshType;

    public OrderUntreatedAdapter adapter;
    /**
     * Starts empty, so a long press before the first refresh finds no order; a pull-down refresh
     * replaces it with the list handed to the adapter.
     */
    public List<AdminOrderData.OrderBean> orderList = new ArrayList<>();

    /**
     * One dialog serves both the payment confirmation and the delete confirmation; each use resets
     * it before setting its text and buttons.
     */
    public AlertDialog confirmDialog;
    
    public Unbinder unbinder;

    /**
     * Static accessor that lets CancelOrderLongClickListener reach the presenter.
     */
    public static BasePresenter getPresenter(OrderUntreatedFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_untreated;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderUntreatedPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // Views are bound first because every line below uses the bound fields; the returned
        // Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, rootView);

        adapter = new OrderUntreatedAdapter(R.layout.item_order_untreated);
        adapter.setOnLoadMoreListener(this, rvOrderUntreatedList);
        adapter.setOnItemChildClickListener(this);
        rvOrderUntreatedList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrderUntreatedList.setAdapter(adapter);
        // The adapter also gets the RecyclerView directly and its own long-click hook, which
        // CancelOrderLongClickListener implements.
        adapter.openAnimationEnable = false;
        adapter.recyclerView = rvOrderUntreatedList;
        adapter.addItemLongClickListener(new CancelOrderLongClickListener(this));

        srlOrderUntreated.setColorSchemeResources(R.color.colorPrimary);
        srlOrderUntreated.setOnRefreshListener(this);

        confirmDialog = new AlertDialog(getActivity());
        confirmDialog.build();
        // With cancelable off, a back press does not dismiss the dialog, so the user has to pick
        // one of its buttons.
        confirmDialog.dialog.setCancelable(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // No further page is fetched: the method only records PULL_UP_LOAD and at once tells the
        // adapter that loading has ended, so the list never grows past the first response.
        refreshType = Constant.RefreshType.PULL_UP_LOAD;
        adapter.loadMoreEnd();
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped before the request starts, so it is not shown while loading; the
        // PULL_DOWN_REFRESH type makes showOrders replace the list.
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        srlOrderUntreated.setRefreshing(false);
        loadOrders();
    }

    /**
     * 获取未处理订单列表
     */
    public final void loadOrders() {
        AdminOrderUntreatedParam param = new AdminOrderUntreatedParam();
        OrderUntreatedPresenter presenter = (OrderUntreatedPresenter) this.presenter;
        Constant.RefreshType refreshType = this.refreshType;
        //模型未创建时直接抛出空指针
        if ((OrderUntreatedModel) presenter.model == null) {
            throw null;
        }
        // The request runs on the io scheduler, delivers on the main thread and is bound to the
        // view's lifecycle; OrderListSubscriber then receives the result with the refresh type
        // copied above.
        RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).getUntreatedAdminOrderList(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(((OrderUntreatedContract.View) presenter.view).bindToLifecycle())
                .subscribe(new OrderUntreatedPresenter.OrderListSubscriber(presenter, presenter.view, false, refreshType));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the views bound in initView; the binding throws if unbind runs twice.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计
        if (hasResumed) {
            UMengUtils.trackPageEnd(OrderUntreatedFragment.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //每次页面可见时刷新
        onRefresh();
        // Page tracking starts unconditionally on the first resume, and on later ones only while
        // hasResumed is set, matching the end call in onPause.
        if (isFirstResume) {
            hasResumed = true;
            isFirstResume = false;

            //友盟页面统计
            UMengUtils.trackPageStart(OrderUntreatedFragment.class);
        } else {
            //友盟页面统计
            if (hasResumed) {
                UMengUtils.trackPageStart(OrderUntreatedFragment.class);
            }
        }
    }

    @Override
    public void showEmptyState() {
        layEmpty.setVisibility(View.VISIBLE);
        layList.setVisibility(View.GONE);
    }

    /**
     * The list layout is shown before the type check, so even a PULL_UP_LOAD result, whose data is
     * not added, shows the list.
     */
    @Override
    public void showOrders(List<AdminOrderData.OrderBean> orderList, Constant.RefreshType refreshType) {
        //修改控件
        layEmpty.setVisibility(View.GONE);
        layList.setVisibility(View.VISIBLE);
        //设置数据
        if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
            // A refresh replaces the adapter data and keeps the same list in orderList, so
            // long-press positions index the rows on screen.
            adapter.setNewData(orderList);
            this.orderList = orderList;
        } else if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            // Load-more results are not appended; only the loading footer is closed.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void reloadAfterCancel() {
        // Cancel and confirm both reload through onRefresh, so the list shows the server's current
        // untreated orders.
        onRefresh();
    }

    @Override
    public void reloadAfterConfirm() {
        onRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The order is read from the adapter's data at the tapped position; a null entry shows a
        // system error toast and stops.
        final AdminOrderData.OrderBean order = (AdminOrderData.OrderBean) adapter.getData().get(position);
        if (order == null) {
            ToastUtils.showShort(R.string.system_err);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_status:
                //状态为2时弹窗确认订单已支付
                if (order.getStatus() == 2) {
                    // Only status 2 opens the payment confirmation, and taps on other statuses do
                    // nothing; the dialog is reset first because the delete flow may have left its
                    // own text and buttons.
                    confirmDialog.reset();
                    confirmDialog.setTitle("提示");
                    confirmDialog.setMessage("确认订单已支付吗？");
                    // On confirm, the order id goes to confirmOrderAirPay; ConfirmPaySubscriber
                    // then calls reloadAfterConfirm, which refreshes the list.
                    confirmDialog.setPositiveButton("确定", v -> {
                            OrderAirConfirmParam param = new OrderAirConfirmParam();
                            param.setId(order.getId());
                            OrderUntreatedPresenter presenter = (OrderUntreatedPresenter) OrderUntreatedFragment.this.presenter;
                            if ((OrderUntreatedModel) presenter.model == null) {
                                throw null;
                            }
                            RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).confirmOrderAirPay(param).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).compose(((OrderUntreatedContract.View) presenter.view).bindToLifecycle())
                                    .subscribe(new OrderUntreatedPresenter.ConfirmPaySubscriber(presenter, presenter.view, false));
                    });
                    // Empty listener, so declining sends no request.
                    confirmDialog.setNegativeButton("取消", v -> {
                    });
                    confirmDialog.show();
                }
                break;
            case R.id.tv_order_detail:
                //到达订单详情页面
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // The detail screen receives the order's status and id under order_status and
                // order_id, and the source marker announcer under from.
                intent.putExtra("order_status", order.getStatus());
                intent.putExtra("order_id", order.getId());
                intent.putExtra("from", "announcer");
                startActivity(intent);
                //友盟事件统计
                MobclickAgent.onEvent(context, "order_detail_click");
                break;
            default:
                break;
        }
    }

    /**
     * Long-press handler for deleting: it looks up the order in the fragment's orderList by
     * position, and for status 0 asks for confirmation before calling cancelOrderAir.
     */
    public static class CancelOrderLongClickListener implements OrderUntreatedAdapter.OnItemLongClickListener {
        public final OrderUntreatedFragment fragment;

        public CancelOrderLongClickListener(OrderUntreatedFragment orderUntreatedFragment) {
            this.fragment = orderUntreatedFragment;
        }

        @Override
        public void onItemLongClick(int position) {
            // Guards against the empty list before the first refresh; position is then used as an
            // index into the list last set by a pull-down refresh.
            if (fragment.orderList.size() > 0) {
                final AdminOrderData.OrderBean order = fragment.orderList.get(position);
                // Only orders with status 0 can be deleted; other statuses ignore the long press.
                if (order.getStatus() == 0) {
                    fragment.confirmDialog.reset();
                    fragment.confirmDialog.setTitle("提示");
                    fragment.confirmDialog.setMessage("确认删除订单吗？");
                    fragment.confirmDialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrderAirCancelParam param = new OrderAirCancelParam();
                            param.setId(order.getId());
                            // Goes through getPresenter because this static class has no outer
                            // instance; on success CancelOrderSubscriber calls reloadAfterCancel,
                            // which refreshes the list.
                            OrderUntreatedPresenter presenter = (OrderUntreatedPresenter) OrderUntreatedFragment.getPresenter(fragment);
                            if ((OrderUntreatedModel) presenter.model == null) {
                                throw null;
                            }
                            RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).cancelOrderAir(param).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).compose(((OrderUntreatedContract.View) presenter.view).bindToLifecycle())
                                    .subscribe(new OrderUntreatedPresenter.CancelOrderSubscriber(presenter, presenter.view, false));
                        }
                    });
                    fragment.confirmDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    fragment.confirmDialog.show();
                }
            }
        }
    }
}
