/*
 * Shows coupons fetched from the server 100 rows at a time, with pull-to-refresh and load-more,
 * and lets the user claim a coupon or open its rule page. Every load goes through requestCoupons,
 * which reads the shared page, refreshType and from fields and picks one of two endpoints by from.
 * The CouponPresenter subscribers then call back into showCouponPage, showCouponList or showEmpty
 * with the refreshType captured when the request was sent. The refresh-style entry points reset
 * page to 1 and set PULL_DOWN_REFRESH before requesting, so the response replaces the adapter
 * data. onLoadMoreRequested keeps page as it is, so its response is appended.
 */
package com.tortezo.gas.ui.coupon.show;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.CouponAdapter;
import com.tortezo.gas.api.OtherHttpApi;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.CouponData;
import com.tortezo.gas.bean.param.CouponParam;
import com.tortezo.gas.bean.param.ReceiveExclusionCouponParam;
import com.tortezo.gas.bean.param.SeckillCouponParam;
import com.tortezo.gas.ui.coupon.description.CouponDesActivity;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Acts as its own load-more, item-child-click and refresh listener; initView registers all three.
 */
public class CouponActivity extends BaseWrapActivity<CouponPresenter>
        implements CouponContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title) public TextView tv_title;// 标题
    @BindView(R.id.tv_prefix) public TextView tv_prefix;// 总数前缀
    @BindView(R.id.tv_num) public TextView tv_num;// 总数
    @BindView(R.id.lay_empty) public LinearLayout layEmpty;
    @BindView(R.id.lay_list) public LinearLayout layList;
    @BindView(R.id.rv_coupon_list) public RecyclerView rvCouponList;
    @BindView(R.id.srl_coupon) public SwipeRefreshLayout srl_coupon;
    /**
     * Created in initView; the show methods and showEmpty dereference it, so they rely on initView
     * having run.
     */
    public CouponAdapter adapter;
    /**
     * Mode of the latest request. requestCoupons hands the value in force to the subscriber.
     * showEmpty instead reads this field when it runs, so it sees the current value rather than
     * the one the finished request started with.
     */
    public Constant.RefreshType refreshType;

    /**
     * Intent extra; the value "coupon" changes the title texts and makes requestCoupons call
     * getAnniversaryCouponList instead of the paged getCoupon.
     */
    public String from;

    /**
     * Next page number to send. requestCoupons sends it and then increments it. The first request
     * from initView sends 1 and the next load-more sends 2; after a refresh the sequence restarts
     * at 1, then 2.
     */
    public int page = 1;

    /**
     * Advanced by every refresh load. Responses of loads started under an older value are dropped.
     */
    private int loadGeneration;

    /**
     * The spinner is hidden at once rather than when data arrives. With page reset to 1, the
     * response replaces the adapter data and the next load-more asks for page 2.
     * ReceiveCouponSubscriber also calls this after a type 1 claim.
     */
    @Override// 下拉刷新请求回调
    public void onRefresh() {
        // 修改加载方式为下拉刷新
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        // 恢复初始化状态
        srl_coupon.setRefreshing(false);
        // 请求第一页
        page = 1;
        requestCoupons();
    }

    /**
     * The adapter calls this when the list reaches its end. page was already advanced by the
     * previous request, so after the first load of page 1 this asks for page 2.
     */
    @Override// 加载更多回调
    public void onLoadMoreRequested() {
        refreshType = Constant.RefreshType.PULL_UP_LOAD;
        requestCoupons();
    }

    /**
     * Same reset as onRefresh: first page, with the list replaced.
     */
    // 重新请求首页数据
    public void reloadFirstPage() {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        srl_coupon.setRefreshing(false);
        // 请求第一页
        page = 1;
        requestCoupons();
    }

    /**
     * Called by SeckillCouponSubscriber after a type 3 claim succeeds.
     */
    @Override// 秒杀成功，重新刷新一下
    public void refreshAfterSeckill() {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        srl_coupon.setRefreshing(false);
        // 请求第一页
        page = 1;
        requestCoupons();
    }

    /**
     * Called by ReceiveDiscountSubscriber after a type 2 claim succeeds.
     */
    @Override// 活动折扣一键领取成功
    public void refreshAfterExclusion() {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        srl_coupon.setRefreshing(false);
        // 请求第一页
        page = 1;
        requestCoupons();
    }

    /**
     * Handles the paged getCoupon response. Rows are marked setMine(true) before the adapter sees
     * them, and the count label shows the server's getTotal, not the size of this page. A null
     * list changes nothing, not even the load-more footer. On PULL_UP_LOAD, a page of fewer than
     * 100 rows (the rows value sent in requestCoupons) counts as the last one. For example, 37
     * rows are appended and loadMoreEnd stops further requests, while exactly 100 rows keep
     * load-more open.
     */
    @Override
    public void showCouponPage(CouponData data, Constant.RefreshType refreshType) {
        List<CouponData.ListBean> list = data.getList();
        if (list != null) {
            for (CouponData.ListBean bean : list) {
                bean.setMine(true);
            }
            tv_num.setText(data.getTotal() + "张");
            if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
                // 数据源替换，首次加载、刷新回调
                adapter.setNewData(list);
            } else if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
                if (list.isEmpty() || list.size() < 100) {
                    // 不足一页，结束加载更多
                    adapter.addData(list);
                    adapter.loadMoreEnd();
                } else {
                    // 注意，完成这一次回调，还有，可以加载更多才调用这个
                    adapter.addData(list);
                    // 还允许加载更多
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    /**
     * Handles the getAnniversaryCouponList response, which CouponListSubscriber passes on only
     * when it is non-empty. It swaps the empty layout for the list and sets the count to the size
     * of this response, not a server total. Rows are marked setMine(false).
     */
    @Override
    public void showCouponList(List<CouponData.ListBean> list, Constant.RefreshType refreshType) {
        layEmpty.setVisibility(View.GONE);
        layList.setVisibility(View.VISIBLE);

        // 修改总数
        tv_num.setText(list.size() + "张");

        for (CouponData.ListBean bean : list) {
            bean.setMine(false);
        }

        if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
            // 数据源替换，首次加载、刷新回调
            adapter.setNewData(list);
        } else if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            // 100 matches setRows in requestCoupons; only a full page leaves load-more open for
            // the next one.
            if (list.isEmpty() || list.size() < 100) {
                // 不足一页，结束加载更多
                adapter.loadMoreEnd();
            } else {
                // 注意，完成这一次回调，还有，可以加载更多才调用这个
                adapter.addData(list);
                // 还允许加载更多
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Runs on every request failure and, from CouponListSubscriber, on an empty list. On load-more
     * it only ends the footer's loading state with loadMoreComplete and leaves both layouts
     * untouched.
     */
    @Override
    public void showEmpty() {
        // A load-more that fails keeps the rows already shown.
        if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            adapter.loadMoreComplete();
            return;
        }
        layEmpty.setVisibility(View.VISIBLE);
        layList.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_home;
    }

    /**
     * One-time setup: the adapter and listeners first, then from, then the first request. from
     * must be read before requestCoupons, because both the title and the endpoint choice depend on
     * it.
     */
    @Override
    public void initView() {
        // 设置返回图标
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        // 设置返回按钮监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 设置 LayoutManager，和 Adapter
        adapter = new CouponAdapter(R.layout.item_coupon);
        // Ties the adapter's load-more to this RecyclerView, so reaching the end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvCouponList);
        // 子项点击监听
        adapter.setOnItemChildClickListener(this);
        rvCouponList.setLayoutManager(new LinearLayoutManager(context));
        rvCouponList.setAdapter(adapter);
        // Turns off BaseQuickAdapter's item entrance animation.
        adapter.openAnimationEnable = false;

        // 初始化 SwipeRefreshLayout，设置下拉那个圈的颜色
        srl_coupon.setColorSchemeResources(R.color.colorPrimary);
        // 下拉刷新只需要设置 OnRefreshListener 即可
        srl_coupon.setOnRefreshListener(this);

        // Only "coupon" changes the title and prefix; any other value keeps the layout's own
        // texts.
        from = getIntent().getStringExtra("from");
        if (from.equals("coupon")) {
            tv_title.setText("专属优惠券");
            tv_prefix.setText("现有优惠券");
        }

        // 首次请求数据，修改刷新方式
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        // page is still 1 here, so the first request asks for page 1.
        requestCoupons();
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    /**
     * Builds one request from the current fields. It sends it on an IO thread, delivers the result
     * on the main thread and ties it to the activity lifecycle through bindToLifecycle. page++
     * sends the current page and leaves page one higher, so page always names the next page to ask
     * for. The subscriber receives the refreshType in force now, so later changes to the field do
     * not alter how this response is shown.
     */
    public final void requestCoupons() {
        CouponParam param = new CouponParam();
        param.setCouUseType(1);
        param.setPage(page++);
        // 100 rows per page; the show methods treat fewer than 100 returned rows as the last page.
        param.setRows(100);
        // 来自 "coupon" 时请求优惠券列表，否则请求分页的优惠券数据
        if (from.equals("coupon")) {
            // This branch has no generation filter, so its responses are shown in the order they
            // arrive.
            RetrofitFactory.getHttpApi(OtherHttpApi.class).getAnniversaryCouponList(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(presenter.view.bindToLifecycle())
                    .subscribe(new CouponPresenter.CouponListSubscriber(presenter, presenter.view, false, refreshType));
        } else {
            // Only a refresh starts a new generation, and a load-more shares the generation of the
            // refresh before it. For example, a refresh sets generation 1 and the page-2 load-more
            // captures 1. A second refresh then sets 2, so the page-2 response fails the filter
            // and is never shown.
            if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
                loadGeneration++;
            }
            final int generation = loadGeneration;
            RetrofitFactory.getHttpApi(OtherHttpApi.class).getCoupon(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<Object>() {
                        @Override
                        public boolean test(Object result) {
                            // Runs on the main thread after observeOn, so it compares against
                            // loadGeneration as it is at delivery. Errors are not filtered and
                            // still reach the subscriber's onFailure.
                            return generation == loadGeneration;
                        }
                    })
                    .compose(presenter.view.bindToLifecycle())
                    .subscribe(new CouponPresenter.CouponPageSubscriber(presenter, presenter.view, false, refreshType));
        }
    }

    /**
     * Pairs with trackPageStart and MobclickAgent.onResume in onResume, so each visible period of
     * this screen is timed.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 友盟记录页面access时间
        UMengUtils.trackPageEnd(CouponActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟记录页面access时间
        UMengUtils.trackPageStart(CouponActivity.class);
        MobclickAgent.onResume(this);
    }

    /**
     * 领取按钮、查看规则监听，区分哪一个子项哪一个按钮
     *
     * @param adapter  这里就是 CouponAdapter
     * @param view     子项中的控件，包括按钮、文本框等
     * @param position 当前子项位置
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up by adapter position in the adapter's current data.
        CouponData.ListBean couponBean = (CouponData.ListBean) adapter.getData().get(position);

        // A consumedTimes that is non-null, non-zero and below 2, such as 1, stops the claim with
        // a toast before any request is sent. Null, 0 and values of 2 or more go ahead.
        if (view.getId() == R.id.btn_receive) {
            // 加注次数不为 0 且不足 2 次时提示
            if (couponBean.getConsumedTimes() != null && couponBean.getConsumedTimes() != 0
                    && couponBean.getConsumedTimes() < 2) {
                ToastUtils.showShort("加注次数不足");
                return;
            }

            // 领取按钮点击，按优惠券类型发出请求
            if (couponBean.getType() == 1) {
                // 用户领券请求
                ReceiveExclusionCouponParam param = new ReceiveExclusionCouponParam();
                param.setCouponType(couponBean.getCouTypeCode());
                // Types 1 and 2 both call receiveExclusiveCoupon with the row's couTypeCode and
                // differ only in the subscriber, which leads to onRefresh or
                // refreshAfterExclusion. Type 3 calls seckillCoupon without row data. Other types
                // send nothing, but the fetch event below is still logged.
                RetrofitFactory.getHttpApi(OtherHttpApi.class).receiveExclusiveCoupon(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(presenter.view.bindToLifecycle())
                        .subscribe(new CouponPresenter.ReceiveCouponSubscriber(presenter, presenter.view, false));
            } else if (couponBean.getType() == 3) {
                // 用户秒杀券请求
                SeckillCouponParam param = new SeckillCouponParam();
                param.setCouUseType(1);
                RetrofitFactory.getHttpApi(OtherHttpApi.class).seckillCoupon(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(presenter.view.bindToLifecycle())
                        .subscribe(new CouponPresenter.SeckillCouponSubscriber(presenter, presenter.view, false));
            } else if (couponBean.getType() == 2) {
                // 用户领券请求
                ReceiveExclusionCouponParam param = new ReceiveExclusionCouponParam();
                param.setCouponType(couponBean.getCouTypeCode());
                RetrofitFactory.getHttpApi(OtherHttpApi.class).receiveExclusiveCoupon(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(presenter.view.bindToLifecycle())
                        .subscribe(new CouponPresenter.ReceiveDiscountSubscriber(presenter, presenter.view, false));
            }

            // 记录领券事件
            MobclickAgent.onEvent(context, "coupon_fetch");
        } else if (view.getId() == R.id.tv_coupon_rule) {
            // 点击查看规则
            Intent intent = new Intent(this, CouponDesActivity.class);
            // The rule page address is BASE_IMG_URL joined to the row's activityRuleUrl, passed
            // under the "couponDetail" extra.
            intent.putExtra("couponDetail", RetrofitFactory.BASE_IMG_URL + couponBean.getActivityRuleUrl());
            startActivity(intent);
        }
    }
}
