/*
 * Shows the points mall for one station: the balance, a marquee of recent exchanges, a hot-items
 * fragment and a station search box. initView reads the station id and name from the launching
 * Intent, stores the id in BaseApplication.globalData, asks the presenter for the balance and the
 * exchange messages, and adds IntegralHotFragment into ll_fragment. Typing in the box runs a
 * station search whose results come back through StationSearchSubscribe to showSearchStations.
 * Picking a result replaces sectionId and sectionName, reloads the balance and messages, and posts
 * an IntegralHotRefreshData event. Presenter results arrive on the main thread through the show
 * methods.
 */
package com.tortezo.gas.ui.integral;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortezo.baselib.base.app.BaseApplication;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.SearchStationAdapter;
import com.tortezo.gas.api.OtherHttpApi;
import com.tortezo.gas.bean.data.IntegralExchangeMsg;
import com.tortezo.gas.bean.data.IntegralHotRefreshData;
import com.tortezo.gas.bean.data.StationIntegralData;
import com.tortezo.gas.bean.param.IntegralExchangeMsgParam;
import com.tortezo.gas.bean.param.StationIntegralParam;
import com.tortezo.gas.bean.param.StationParam;
import com.tortezo.gas.bean.recycler.SearchStationBean;
import com.tortezo.gas.ui.commodity.hot.IntegralHotFragment;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.sunfusheng.marqueeview.MarqueeView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 积分兑吧首页。
 */
public class IntegralMallActivity extends BaseWrapActivity<IntegralMallPresenter>
        implements IntegralMallContract.View, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.edt_comm_name)
    public EditText edtCommName;
    @BindView(R.id.ll_fragment)
    public LinearLayout ll_fragment;
    @BindView(R.id.tv_integral)
    public TextView tvInterinal;
    @BindView(R.id.rv_search_result)
    public RecyclerView rv_search_result;
    @BindView(R.id.tv_integral_detail)
    public TextView tv_integral_detail;
    @BindView(R.id.tv_intergral_use_info)
    public TextView tv_history;
    @BindView(R.id.marquee)
    public MarqueeView marqueeView;

    /**
     * Lists station search results; each item's keyword is the station name and its distance field
     * carries the station id (see StationSearchSubscribe).
     */
    public SearchStationAdapter searchAdapter;
    /**
     * Whole-number balance shown in tvInterinal and passed as the integral extra by the goods and
     * coupon buttons in the binding class.
     */
    public int integralBalance;
    /**
     * Current station id: it comes from the launching Intent (0 when absent) and is replaced by
     * each pick from the search list. The binding class reads it at click time.
     */
    public int sectionId;
    /**
     * Current station name, used as the search box hint and to skip a search when the typed text
     * equals it.
     */
    public String sectionName;
    /**
     * Raw balance from the server, kept before truncation to integralBalance.
     */
    public double integralAmount = 0D;

    /**
     * Arguments handed to every fragment placed in ll_fragment; built once in initView with the
     * launch sectionId.
     */
    public Bundle sectionArgs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(R.id.top_view);
        immersionBar.barParams.statusBarDarkFont = true;
        // init() applies the title-bar and dark-font settings made above, so it comes after them.
        immersionBar.init();
    }

    /**
     * Set in initView and used by the binding class's tab clicks to replace the fragment in
     * ll_fragment.
     */
    public FragmentManager fragmentManager;

    @Override
    public IntegralMallPresenter createPresenter() {
        return new IntegralMallPresenter();
    }

    @Override
    public void initView() {
        edtCommName.setOnEditorActionListener(new TextView.OnEditorActionListener() {   //搜索框、软键盘搜索事件
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Non-search actions return false so the default handling goes on; returning true
                // below consumes the search action.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                String inputStr = v.getText().toString();
                if (TextUtils.isEmpty(inputStr.trim())) {
                    String hintStr = v.getHint().toString();
                    inputStr = hintStr.trim();
                }
                IntegralHotRefreshData data = new IntegralHotRefreshData();
                data.setSectionId(sectionId);
                // postSticky keeps this event, so a subscriber that registers later still receives
                // the latest station id.
                EventBus.getDefault().postSticky(data);
                MobclickAgent.onEvent(context, "mall_station_search");
                return true;
            }
        });

        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(v -> finish());

        searchAdapter = new SearchStationAdapter(R.layout.item_search_station);
        rv_search_result.setLayoutManager(new LinearLayoutManager(this));
        rv_search_result.setLayoutFrozen(true);
        rv_search_result.setAdapter(searchAdapter);
        searchAdapter.setOnItemChildClickListener(this);

        edtCommName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit shows the result list; onItemChildClick hides it again after its own
                // setText.
                rv_search_result.setVisibility(View.VISIBLE);
                String keyword = s.toString().trim();
                // Typing exactly the current station name makes no request; a null sectionName
                // never matches, so then every edit searches.
                if (keyword.equals(sectionName)) return;
                StationParam param = new StationParam();
                param.setSectionName(keyword);
                // Only the first page of ten stations is requested; the results reach
                // showSearchStations through StationSearchSubscribe.
                param.setPageNum(1);
                param.setPageSize(10);
                // The request runs on the io scheduler, delivers on the main thread and is bound
                // to the view's lifecycle; false is passed as isShowLoading.
                RetrofitFactory.getHttpApi(OtherHttpApi.class).getStationInfo(param).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(presenter.view.bindToLifecycle())
                        .subscribe(new StationSearchSubscribe(presenter, presenter.view, false));
            }
        });

        // Defaults to 0 when the Intent carries no sectionId; it must be read before the
        // globalData write and the loads below use it.
        sectionId = getIntent().getIntExtra("sectionId", 0);
        // Stored as a pick stores it: the ledger and history tabs read the station from here.
        BaseApplication.globalData.put("integral_select_station_id", sectionId);
        StationIntegralParam param = new StationIntegralParam();
        param.setOccurOuCode(sectionId);
        // The answer arrives in showStationIntegral.
        presenter.loadStationIntegral(param);

        sectionName = getIntent().getStringExtra("sectionName");
        // The hint shows the launch station name while the box is empty.
        edtCommName.setHint(sectionName);

        sectionArgs = new Bundle();
        sectionArgs.putInt("sectionId", sectionId);

        IntegralExchangeMsgParam msgParam = new IntegralExchangeMsgParam();
        msgParam.setSectionId(sectionId);
        // The answer arrives in showExchangeMessages and fills the marquee.
        presenter.loadExchangeMessages(msgParam);

        //默认加载积分兑吧fragment
        Fragment blank_fragment = new IntegralHotFragment();
        // The hot fragment gets sectionArgs so it knows the launch station id.
        blank_fragment.setArguments(sectionArgs);
        fragmentManager = getSupportFragmentManager(); //下面就是使用基本的Fragment切换技术把fragment切换过去就可以了
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.ll_fragment, blank_fragment);
        // The fragment is added, not replaced; the tab clicks later replace whatever sits in
        // ll_fragment.
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking ends here and restarts in onResume, pairing each start with an end.
        UMengUtils.trackPageEnd(IntegralMallActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(IntegralMallActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void showExchangeMessages(IntegralExchangeMsg msgData) {
        // Builds one marquee line per exchange, e.g. phone P and commodity C give "司机P兑换了C"; an
        // empty list still reaches startWithList as an empty list.
        ArrayList<CharSequence> msgInfo = new ArrayList<>();
        List<IntegralExchangeMsg.MsgList> msgLists = msgData.getData();
        if (msgLists.size() > 0) {
            for (IntegralExchangeMsg.MsgList list : msgLists) {
                String msg = new StringBuilder("司机")
                        .append(list.getPhoneNo())
                        .append("兑换了")
                        .append(list.getCommodityName())
                        .toString();
                msgInfo.add(msg);
            }
        }
        marqueeView.startWithList(msgInfo);
    }

    @Override
    public void showStationIntegral(StationIntegralData data) {
        integralAmount = data.getData().getUnit();
        // The cast truncates toward zero, e.g. an amount of 12.9 shows as 12.
        integralBalance = (int) integralAmount;
        tvInterinal.setText("" + integralBalance);
        // Stored in globalData under stationIntegral on every balance load, including after a
        // station pick.
        BaseApplication.globalData.put("stationIntegral", integralBalance);
    }

    @Override
    public void showSearchStations(List<SearchStationBean> data) {
        // setNewData replaces the whole list with the latest search result.
        searchAdapter.setNewData(data);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's list is cast to SearchStationBean, and position comes from the click.
        SearchStationBean data = (SearchStationBean) adapter.getData().get(position);
        if (data == null) {
            ToastUtils.showShort(R.string.system_err);
            return;
        }
        // setText runs the text watcher at once, before sectionName is updated below, so the
        // watcher makes the list visible and can start a new search; hiding the list has to come
        // after this call.
        edtCommName.setText(data.keyword);
        rv_search_result.setVisibility(View.GONE);
        // distance carries the station id, as filled in by StationSearchSubscribe.
        sectionId = data.distance;
        sectionName = data.keyword;

        StationIntegralParam param = new StationIntegralParam();
        param.setOccurOuCode(sectionId);
        presenter.loadStationIntegral(param);

        // Read by the ledger and history tabs, as the launch station is.
        BaseApplication.globalData.put("integral_select_station_id", sectionId);

        IntegralExchangeMsgParam msgParam = new IntegralExchangeMsgParam();
        msgParam.setSectionId(sectionId);
        presenter.loadExchangeMessages(msgParam);

        IntegralHotRefreshData refreshData = new IntegralHotRefreshData();
        refreshData.setSectionId(sectionId);
        // This is a plain post, not a sticky one, so only subscribers registered now receive it,
        // unlike the keyboard search.
        EventBus.getDefault().post(refreshData);
    }
}
