/*
 * Shows the paged list of invited members and their points, with pull-down refresh and load-more
 * at 15 rows per page. Each request carries the current page number and a refresh type. The
 * response goes through the subscriber in RecIntegralDetailPresenter back into showData, showEmpty
 * or showFailure, which update the adapter and switch between the list and empty layouts. A
 * refresh-generation counter discards responses from loads that a newer refresh has replaced. The
 * first rows may come from a JSON argument, and every onResume reloads page 1.
 */
package com.tortezo.gas.ui.recommend.detail;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.RecommendIntegralAdapter;
import com.tortezo.gas.api.PersonalHttpApi;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.MemberInviteStatisticsData;
import com.tortezo.gas.bean.param.MemberInviteStatisticsParam;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

public class RecIntegralDetailFragment extends BaseWrapFragment implements RecIntegralDetailContract.View,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.srl_recommend_integral)
    public SwipeRefreshLayout srlRecommendIntegral;
    @BindView(R.id.rv_recommend_integral_list)
    public RecyclerView rvRecommendIntegralList;
    @BindView(R.id.linear_empty)
    public LinearLayout layEmpty;
    @BindView(R.id.linear_list)
    public LinearLayout layList;

    //记录页码
    public int pageNum = 1;

    /**
     * Advanced by every refresh load. Responses of loads started under an older value are dropped.
     */
    private int loadGeneration;

    public Unbinder unbinder;

    /**
     * True while the page counts as shown for analytics. onHiddenChanged and the first onResume
     * set it, and onPause and later resumes read it to pair trackPageStart with trackPageEnd.
     */
    public boolean visible;

    //是否第一次加载
    public boolean firstLoad = true;

    public RecommendIntegralAdapter adapter;

    //刷新方式
    public Constant.RefreshType refreshType;


    /**
     * Load-more requests the next page under the current generation. If a refresh starts before it
     * returns, its rows are dropped rather than appended to the new list.
     */
    @Override
    public void onLoadMoreRequested() {
        refreshType = Constant.RefreshType.PULL_UP_LOAD;
        requestData();
    }

    /**
     * Hides the spinner at once instead of on completion, resets to page 1 and requests;
     * requestData then advances the generation.
     */
    @Override
    public void onRefresh() {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        srlRecommendIntegral.setRefreshing(false);
        pageNum = 1;
        requestData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_integral;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter createPresenter() {
        return new RecIntegralDetailPresenter();
    }

    /**
     * Sends the page number and then increments it, so pageNum names the next page to ask for. A
     * refresh sets 1, sends page 1 and leaves 2, and the next load-more sends 2. The refresh type
     * and generation are copied into locals so that the filter and the subscriber keep this
     * request's values even if the fields change before the response.
     */
    public final void requestData() {
        MemberInviteStatisticsParam param = new MemberInviteStatisticsParam();
        //是否有首次交易
        param.setHasFirstTrade(1);
        param.setPageNum(pageNum ++);
        param.setPageSize(15);
        RecIntegralDetailPresenter presenter = (RecIntegralDetailPresenter) this.presenter;
        Constant.RefreshType refreshType = this.refreshType;
        // Only a pull-down refresh starts a new generation. For example, refresh A gets generation
        // 1 and refresh B gets 2; when A's response arrives, 1 != 2 and it is filtered out, as is
        // any load-more sent under 1.
        if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // The network call runs on the IO scheduler, while the generation filter and the
        // subscriber run on the main thread after observeOn.
        RetrofitFactory.getHttpApi(PersonalHttpApi.class).getMemberInviteStatistics(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object result) {
                        return generation == loadGeneration;
                    }
                })
                .compose(((RecIntegralDetailContract.View) presenter.view).bindToLifecycle())
                .subscribe(new RecIntegralDetailPresenter.InviteStatisticsSubscriber(presenter, presenter.view, true, refreshType));
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        //初始化Butterknife
        unbinder = ButterKnife.bind(this, view);
        //初始化Adapter
        adapter = new RecommendIntegralAdapter(R.layout.item_recommend_integral);
        //上拉加载
        adapter.setOnLoadMoreListener(this, rvRecommendIntegralList);
        adapter.setHasStableIds(true);
        rvRecommendIntegralList.setLayoutManager(new LinearLayoutManager(getContext()));
        //取消动画
        RecyclerView.ItemAnimator itemAnimator = rvRecommendIntegralList.getItemAnimator();
        // Change animations are turned off only when the animator is a SimpleItemAnimator, because
        // that is the type that offers the switch.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        rvRecommendIntegralList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);

        //初始化下拉刷新
        srlRecommendIntegral.setColorSchemeResources(R.color.colorPrimary);
        srlRecommendIntegral.setOnRefreshListener(this);

        //获取Activity传过来的值
        if (getArguments() != null) {
            // With arguments, the list comes from the JSON and no request is made here, although
            // onResume still reloads page 1. An empty string leaves both layouts as they were
            // inflated.
            String json = getArguments().getString("list");
            //Gson解析
            if (json != null && !TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<MemberInviteStatisticsData.ListStatisticsBean>>() {
                }.getType();
                // Gson parses the JSON into the same bean type that the server response delivers
                // to showData.
                List<MemberInviteStatisticsData.ListStatisticsBean> mInviteStatisticeList = new Gson().fromJson(json, type);
                if (mInviteStatisticeList.size() != 0) {
                    layEmpty.setVisibility(View.GONE);
                    layList.setVisibility(View.VISIBLE);
                    adapter.setNewData(mInviteStatisticeList);
                    refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
                    srlRecommendIntegral.setRefreshing(false);
                    pageNum = 1;
                } else {
                    layEmpty.setVisibility(View.VISIBLE);
                    layList.setVisibility(View.GONE);
                }
            }
        } else {
            // Without arguments, the page fetches page 1 itself as a refresh.
            refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
            srlRecommendIntegral.setRefreshing(false);
            pageNum = 1;
            requestData();
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showEmpty() {
        layEmpty.setVisibility(View.VISIBLE);
        layList.setVisibility(View.GONE);
    }

    @Override
    public void showData(List<MemberInviteStatisticsData.ListStatisticsBean> list, int integralCount, Constant.RefreshType refreshType) {
        // A refresh replaces the adapter data and shows the list; a load-more appends to it.
        if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
            //刷新
            layEmpty.setVisibility(View.GONE);
            layList.setVisibility(View.VISIBLE);
            adapter.setNewData(list);
        } else if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            //上拉加载
            adapter.addData(list);
            // A page shorter than the 15 rows requested in requestData is the last one. With 9
            // rows, loadMoreEnd stops further requests; exactly 15 rows leaves load-more enabled
            // for the next page.
            if (list.size() < 15) {
                adapter.loadMoreEnd();
                return;
            }
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showFailure(String msg, Constant.RefreshType refreshType) {
        // A failed load-more only stops the loading footer and keeps the rows already shown; a
        // failed refresh switches to the empty layout.
        if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            adapter.loadMoreComplete();
            return;
        }
        layEmpty.setVisibility(View.VISIBLE);
        layList.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view binding; after this the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden state drives page tracking: showing the page starts it and hiding ends it,
        // and visible records which one happened so onPause and onResume can use it.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            visible = true;
            UMengUtils.trackPageStart(RecIntegralDetailFragment.class);
        } else {
            visible = false;
            UMengUtils.trackPageEnd(RecIntegralDetailFragment.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visible) {
            UMengUtils.trackPageEnd(RecIntegralDetailFragment.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 as a refresh, so the list is current on return; the new
        // generation also discards any load still in flight.
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        srlRecommendIntegral.setRefreshing(false);
        pageNum = 1;
        requestData();
        // The first resume counts the page as visible without an earlier onHiddenChanged. Later
        // resumes restart tracking only while visible is still set.
        if (firstLoad) {
            visible = true;
            firstLoad = false;
            UMengUtils.trackPageStart(RecIntegralDetailFragment.class);
        } else {
            if (visible) {
                UMengUtils.trackPageStart(RecIntegralDetailFragment.class);
            }
        }

    }
}
