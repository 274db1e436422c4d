/*
 * Shows the paged history of verified exchanges for the station saved under the
 * announcer_station_id preference, and opens a QR scan whose result leads to the write-off screen.
 * initView sets up the list and issues the first load. Pull-down refresh resets pageNum to 1,
 * while load-more keeps counting; both go through loadData, which sends the request and hands the
 * reply to OrderPointPresenter.ExchangeHistorySubscriber. That subscriber calls
 * showExchangeHistory with the refreshType captured when the request went out, and that type
 * decides whether the page replaces or extends the adapter's rows. The scan is launched from the
 * view binding's click and returns through onActivityResult.
 */
package com.tortezo.gas.ui.announcer.point;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortezo.baselib.base.app.BaseApplication;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.OrderPointAdapter;
import com.tortezo.gas.api.AnnouncerHttpApi;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.ExchangeHistoryData;
import com.tortezo.gas.bean.data.ExchangeHistoryParam;
import com.tortezo.gas.bean.data.ScanVerifyData;
import com.tortezo.gas.ui.announcer.write.WriteOffActivity;
import com.tortezo.gas.utils.ConfigUtil;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderPointActivity
        extends BaseWrapActivity
        implements OrderPointContract.View,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_point_integral_list)
    public RecyclerView rvPointIntegralList;
    @BindView(R.id.srl_point_integral)
    public SwipeRefreshLayout srlPointIntegral;

    /**
     * Created in initView; every page of results is written into it by showExchangeHistory.
     */
    public OrderPointAdapter pointAdapter;

    //当前刷新类型
    public Constant.RefreshType refreshType;
    //当前页码
    public int pageNum = 1;

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_point;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(R.id.top_view);
        immersionBar.barParams.statusBarDarkFont = true;
        immersionBar.init();
    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        pointAdapter = new OrderPointAdapter(R.layout.item_integral_history);
        pointAdapter.setOnLoadMoreListener(this, rvPointIntegralList);
        pointAdapter.setHasStableIds(true);
        rvPointIntegralList.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ItemAnimator itemAnimator = rvPointIntegralList.getItemAnimator();
        // With change animations off, rows updated in place are redrawn directly instead of
        // cross-fading; the check skips animators that are not a SimpleItemAnimator.
        if (itemAnimator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        rvPointIntegralList.setAdapter(pointAdapter);
        pointAdapter.setOnItemChildClickListener(this);

        srlPointIntegral.setColorSchemeResources(R.color.colorPrimary);
        srlPointIntegral.setOnRefreshListener(this);

        // The first load counts as a pull-down refresh, so its page replaces the adapter's rows;
        // pageNum is still at its initial 1 here.
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        srlPointIntegral.setRefreshing(false);
        //加载列表数据
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderPointPresenter();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more leaves pageNum alone: loadData already advanced it past the last page sent, so
        // this request asks for the next one.
        refreshType = Constant.RefreshType.PULL_UP_LOAD;
        loadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onRefresh() {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        // The spinner is hidden right away, not when the reply arrives, and pageNum goes back to 1
        // so the reply replaces the list.
        srlPointIntegral.setRefreshing(false);
        pageNum = 1;
        loadData();
    }

    @Override
    public void showExchangeHistory(List<ExchangeHistoryData.VerifyData> list,Constant.RefreshType refreshType) {
        // A pull-down page replaces all rows, even when the list is empty, which clears the
        // screen.
        if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
            pointAdapter.setNewData(list);
        } else if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            // An empty page on load-more means there is nothing further: loadMoreEnd marks the end
            // and no rows are added.
            if (list.isEmpty()) {
                pointAdapter.loadMoreEnd();
                return;
            }
            pointAdapter.addData(list);
            // loadMoreComplete lets the adapter ask for another page when the user scrolls to the
            // end again.
            pointAdapter.loadMoreComplete();
        }
    }

    public final void loadData(){
        ConfigUtil util = ConfigUtil.instance;
        // The section id comes from the preference stored under announcer_station_id and is sent
        // with every page.
        String sectionId = BaseApplication.preferences.getString("announcer_station_id");
        ExchangeHistoryParam param = new ExchangeHistoryParam();
        // Post-increment sends the current page and readies the next: the first load sends 1 and
        // leaves 2, and a following load-more sends 2 and leaves 3.
        param.setPageNum(pageNum ++);
        param.setSectionId(sectionId);
        // Ten rows per page; only an empty page on load-more ends paging.
        param.setPageSize(10);
        // createPresenter returns an OrderPointPresenter, so this cast holds.
        OrderPointPresenter presenter = (OrderPointPresenter) this.presenter;
        // The response is handled on the main thread and dropped with the view's lifecycle.
        // OrderPointPresenter.ExchangeHistorySubscriber keeps refreshType as it is at this moment.
        RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).getVerifyHistoryList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((OrderPointContract.View) presenter.view).bindToLifecycle())
                .subscribe(new OrderPointPresenter.ExchangeHistorySubscriber(presenter, presenter.view, true, refreshType));
    }

    //扫码返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decodes the scan result carried back from the scan started by the binding's
        // tv_point_scan click.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        Gson gson = new Gson();
        try {
            // The scanned text must be JSON for ScanVerifyData; text Gson cannot parse throws and
            // lands in the catch, which shows a short toast instead of navigating.
            ScanVerifyData scanData = gson.fromJson(result.getContents(), ScanVerifyData.class);
            // Gson returns null for null input, as when the scan yields no contents, and then
            // nothing happens.
            if(scanData != null){
                Intent intent = new Intent(this, WriteOffActivity.class);
                // WriteOffActivity receives only the exchange id read from the scanned JSON.
                intent.putExtra("exchangeId",scanData.getExchangeId());
                startActivity(intent);
            }
        }catch (Exception e){
            ToastUtils.showShort("暂不支持非核销扫描");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end tracking pair with onPause, so each visit is timed from resume to
        // pause.
        UMengUtils.trackPageStart(OrderPointActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMengUtils.trackPageEnd(OrderPointActivity.class);
        MobclickAgent.onPause(this);
    }
}
