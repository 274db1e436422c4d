/*
 * Shows a paged list of past points exchanges for one station, with pull-to-refresh and load-more.
 * loadData sends the current sectionId and pageNum, advances pageNum, and gives the reply to
 * HistoryListSubscriber along with the current refreshType. In showHistory, that type decides
 * whether the page replaces the list or is appended. The station is first read from shared
 * preferences and later changed by a sticky EventBus MessageEvent, which restarts at page 1.
 * Tapping a child view of an order in state 0 opens ExchangeActivity in its history mode (flag 2);
 * pageVisible and firstResume keep page-tracking calls paired.
 */
package com.tortezo.gas.ui.commodity.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortezo.baselib.base.app.BaseApplication;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.IntegralExchangeAdapter;
import com.tortezo.gas.api.CommShopHydhttpApi;
import com.tortezo.gas.bean.constant.Constant.RefreshType;
import com.tortezo.gas.bean.data.MessageEvent;
import com.tortezo.gas.bean.param.IntegralHistoryParam;
import com.tortezo.gas.bean.recycler.exchangeBean;
import com.tortezo.gas.ui.commodity.exchange.ExchangeActivity;
import com.tortezo.gas.utils.SpacesItemRecycleView;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *积分商城兑换历史
 */

public class IntegralHistoryFragment extends BaseWrapFragment implements IntegralHistoryContract.View,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.integral_recycle)
    public RecyclerView integral_recycle;
    @BindView(R.id.srl_station)
    public SwipeRefreshLayout srl_station;
    public Unbinder unbinder;
    public IntegralExchangeAdapter adapter;
    /**
     * Set before each loadData call and copied into the subscriber, so each reply is applied as
     * the kind of load that requested it.
     */
    public RefreshType refreshType;
    /**
     * pageNum is the next page to request; it starts at 1 and loadData increments it after use.
     * pageSize is used only as the spacing passed to SpacesItemRecycleView, and requests ask for 9
     * items.
     */
    public int pageNum = 1, pageSize = 20;
    public int sectionId;
    /**
     * Points value from the last MessageEvent; it is only forwarded to ExchangeActivity as an
     * extra.
     */
    public int stationIntegral;
    /**
     * firstResume makes the first onResume count as visible; pageVisible follows onHiddenChanged
     * so that resume and pause track only a shown page.
     */
    public boolean firstResume = true;
    public boolean pageVisible;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_history;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public void onRefresh() {
        refreshType = RefreshType.PULL_DOWN_REFRESH;
        // The spinner is hidden at once, not when the reply arrives.
        srl_station.setRefreshing(false);
        // Resets to page 1 so the list that replaces the current one starts from the top.
        pageNum = 1;
        loadData();
    }


    @Override
    public BasePresenter createPresenter() {
        return new IntegralHistoryPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        unbinder = ButterKnife.bind(this, view);
        adapter = new IntegralExchangeAdapter(R.layout.item_exchange_history);
        // The adapter calls onLoadMoreRequested when the list nears its end, which switches the
        // next load to append mode.
        adapter.setOnLoadMoreListener(this, integral_recycle);
        integral_recycle.setAdapter(adapter);
        integral_recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemChildClickListener(this);
        // Load-more is requested while 4 items still remain beyond the visible ones.
        adapter.setPreLoadNumber(4);
        adapter.openAnimationEnable = false;
        srl_station.setColorSchemeResources(R.color.colorPrimary);
        srl_station.setOnRefreshListener(this);
        sectionId = BaseApplication.spUtils.getInt("integral_select_station_id");
        refreshType = RefreshType.PULL_DOWN_REFRESH;
        // The first load runs before EventBus registration, so it uses the station from
        // preferences.
        loadData();
        // Registering delivers the last sticky MessageEvent at once; if its station differs from
        // the stored one, a second page-1 load replaces the first.
        EventBus.getDefault().register(this);
        integral_recycle.addItemDecoration(new SpacesItemRecycleView(pageSize));
    }


    public final void loadData() {
        IntegralHistoryParam param = new IntegralHistoryParam();
        param.setSectionId(sectionId);
        // Sends the current page and then advances it; after a refresh, for example, the request
        // asks for page 1 and pageNum becomes 2 for the next load-more.
        param.setPageNum(pageNum++);
        param.setPageSize(9);
        IntegralHistoryPresenter historyPresenter = (IntegralHistoryPresenter) presenter;
        RetrofitFactory.getHttpApi(CommShopHydhttpApi.class).getExchangeHistoryList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((IntegralHistoryContract.View) historyPresenter.view).bindToLifecycle())
                .subscribe(new IntegralHistoryPresenter.HistoryListSubscriber(historyPresenter, historyPresenter.view, false, refreshType));
    }


    @Override
    public void showHistory(List<exchangeBean> history, RefreshType refreshType) {
        // A refresh replaces all rows, even with an empty page. In load-more, an empty page ends
        // paging; otherwise the page is appended and the adapter is allowed to request more. Any
        // other refresh type is ignored.
        if (refreshType == RefreshType.PULL_DOWN_REFRESH) {
            adapter.setNewData(history);
        } else if (refreshType == RefreshType.PULL_UP_LOAD) {
            if (history.isEmpty()) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData(history);
                adapter.loadMoreComplete();
            }
        }

    }


    @Override
    public void onLoadMoreRequested() {
        refreshType = RefreshType.PULL_UP_LOAD;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views; unregistering stops events from reaching this fragment
        // after destruction.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing and hiding the fragment starts and ends page tracking and records visibility for
        // onPause and onResume.
        if (!hidden) {
            pageVisible = true;
            UMengUtils.trackPageStart(IntegralHistoryFragment.class);
        } else {
            pageVisible = false;
            UMengUtils.trackPageEnd(IntegralHistoryFragment.class);
        }
    }

    /**
     * MAIN runs this on the main thread. Because the event is sticky, the last posted event is
     * delivered at registration, so a station chosen earlier triggers a reload when it differs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
        // The event's message carries the station id.
        int sectionId = event.getMessage();
        // An event for the same station is ignored, so the sticky redelivery at registration does
        // not reload when nothing changed.
        if (sectionId != this.sectionId) {
            this.sectionId = sectionId;
            stationIntegral = event.getIntegral();
            refreshType = RefreshType.PULL_DOWN_REFRESH;
            pageNum = 1;
            loadData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends tracking only if it was started, keeping start and end calls paired.
        if (pageVisible) {
            UMengUtils.trackPageEnd(IntegralHistoryFragment.class);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume counts as visible without an onHiddenChanged call; later resumes
        // restart tracking only when the fragment is shown.
        if (firstResume) {
            pageVisible = true;
            firstResume = false;
            UMengUtils.trackPageStart(IntegralHistoryFragment.class);
        } else {
            if (pageVisible) {
                UMengUtils.trackPageStart(IntegralHistoryFragment.class);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        exchangeBean item = (exchangeBean) adapter.getData().get(position);
        // Only orders with exchangeState 0 open the detail screen; taps on other orders do
        // nothing.
        if (item.exchangeState != 0) return;

        List<exchangeBean.Good> goods = item.goods;
        // Formats the order time into the text that ExchangeActivity shows after its
        // completion-date label.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = format.format(item.exchangeTime);
        Intent intent = new Intent(getActivity(), ExchangeActivity.class);
        intent.putExtra("flag", 2);
        intent.putExtra("sectionName", item.stationName);
        intent.putExtra("status", item.exchangeState);
        intent.putExtra("exchangeTime", str);
        intent.putExtra("imgStr", item.imgStr);
        // The list is passed as Serializable; IntegralHistoryPresenter builds it as an ArrayList,
        // and ExchangeActivity casts it back to a list of Good.
        intent.putExtra("goods", (Serializable) goods);
        intent.putExtra("payIntegral", item.totalIntegral);
        intent.putExtra("stationIntegral", stationIntegral);
        startActivity(intent);

    }
}
