/*
 * Shows the points detail list for the station chosen for points, loading it with
 * IntegralDetailPresenter's DetailListSubscriber and reloading on pull-down. initView binds the
 * views, reads the saved station id, registers for MessageEvent and issues the first load. A later
 * MessageEvent replaces stationId for the next load. onResume, onPause and onHiddenChanged keep
 * pageVisible in step with what is on screen so UMeng page start and end calls stay paired.
 */
package com.tortezo.gas.ui.commodity.detail;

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
import com.tortezo.gas.adapter.IntegralDetailAdapter;
import com.tortezo.gas.api.CommShopHydhttpApi;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.MessageEvent;
import com.tortezo.gas.bean.param.IntegralDetailParam;
import com.tortezo.gas.bean.recycler.IntegralDetailBean;
import com.tortezo.gas.utils.ConfigUtil;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralDetailFragment extends BaseWrapFragment implements IntegralDetailContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.integral_recycle)
    public RecyclerView integral_recycle;
    @BindView(R.id.srl_station)
    public SwipeRefreshLayout srl_station;

    public Unbinder unbinder;
    public IntegralDetailAdapter adapter;

    public int stationId;//积分所选站点的id

    /**
     * Page number sent with each request; onRefresh resets it to 1 and nothing here advances it.
     */
    public int pageIndex = 1;
    public Constant.RefreshType refreshType;


    @Override
    public BasePresenter createPresenter() {
        return new IntegralDetailPresenter();
    }


    /**
     * True while the fragment is shown; onPause and later resumes check it so a hidden fragment
     * that is paused or resumed reports nothing.
     */
    public boolean pageVisible;
    /**
     * Lets the first onResume mark the page visible without a prior onHiddenChanged call.
     */
    public boolean firstResume = true;


    /**
     * 加载积分详情
     */
    public final void loadIntegralDetails() {
        IntegralDetailParam param = new IntegralDetailParam();
        // The id is sent as its decimal string, so 42 becomes "42".
        param.setOccurOuCode(stationId + "");
        param.setIndex(pageIndex);
        // Up to 1000 rows come back in a single page.
        param.setPageSize(1000);
        IntegralDetailPresenter presenter = (IntegralDetailPresenter) this.presenter;
        // The refresh type is copied into the subscriber at request time, so changing the field
        // later does not affect a response already in flight.
        Constant.RefreshType refreshType = this.refreshType;
        RetrofitFactory.getHttpApi(CommShopHydhttpApi.class).getStarAccountInfoDetail(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(((IntegralDetailContract.View) presenter.view).bindLifecycle())
                .subscribe(new IntegralDetailPresenter.DetailListSubscriber(presenter, presenter.view, false, refreshType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        unbinder = ButterKnife.bind(this, contentView);
        adapter = new IntegralDetailAdapter(R.layout.item_integral_detail);
        integral_recycle.setAdapter(adapter);
        integral_recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemChildClickListener(this);
        adapter.setPreLoadNumber(4);
        adapter.openAnimationEnable = false;
        srl_station.setColorSchemeResources(R.color.colorPrimary);
        srl_station.setOnRefreshListener(this);
        ConfigUtil configUtil = ConfigUtil.instance;
        // Starts from the id saved in preferences; a sticky MessageEvent may replace it during the
        // register call below.
        stationId = BaseApplication.preferences.getInt("integral_select_station_id");
        // Registering before the first load lets a sticky MessageEvent posted earlier set
        // stationId on the main thread before loadIntegralDetails reads it.
        EventBus.getDefault().register(this);
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        loadIntegralDetails();
    }

    @Override
    public void showDetails(List<IntegralDetailBean> data, Constant.RefreshType refreshType) {
        // The refresh type is not used; every result replaces the adapter's data, so an empty list
        // clears the screen.
        adapter.setNewData(data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields, and unregistering stops MessageEvent delivery to
        // a destroyed fragment.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            pageVisible = true;
            UMengUtils.trackPageStart(IntegralDetailFragment.class);
        } else {
            pageVisible = false;
            UMengUtils.trackPageEnd(IntegralDetailFragment.class);
        }
    }

    /**
     * Sticky, so the last sticky MessageEvent is delivered on subscribing. MAIN runs this on the
     * main thread, so stationId is written from the same thread that reads it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int id = event.getMessage();
        // Only the field changes; nothing reloads here, so the new station's details appear on the
        // next pull-down refresh.
        if (id != stationId) {
            stationId = id;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (pageVisible) {
            UMengUtils.trackPageEnd(IntegralDetailFragment.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume counts as becoming visible. Later resumes report a page start only if
        // the fragment is not hidden, matching the end reported by onPause.
        if (firstResume) {
            pageVisible = true;
            firstResume = false;
            UMengUtils.trackPageStart(IntegralDetailFragment.class);
        } else {
            if (pageVisible) {
                UMengUtils.trackPageStart(IntegralDetailFragment.class);
            }
        }

    }

    @Override
    public void onRefresh() {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        // The spinner is hidden at once rather than when the response arrives.
        srl_station.setRefreshing(false);
        pageIndex = 1;
        loadIntegralDetails();
    }
}
