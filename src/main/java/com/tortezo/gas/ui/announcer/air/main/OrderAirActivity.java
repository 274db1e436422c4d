/*
 * Hosts the announcer's order screen: a toolbar whose back arrow calls onBackPressed, and a
 * ViewPager of two fragment pages linked to a TabLayout. initView builds a title list and a
 * fragment list in the same order. Index 0 pairs the deal title with OrderDealFragment, and index
 * 1 pairs the untreated title with OrderUntreatedFragment. Page start and end are reported to
 * Umeng on each resume and pause.
 */
package com.tortezo.gas.ui.announcer.air.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.ViewPagerAdapter;
import com.tortezo.gas.ui.announcer.air.deal.OrderDealFragment;
import com.tortezo.gas.ui.announcer.air.untreated.OrderUntreatedFragment;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单Activity，分两个标签页展示订单
 */
public class OrderAirActivity extends BaseWrapActivity implements OrderAirContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.tab)
    public TabLayout mTab;
    @BindView(R.id.vp_air_content)
    public ViewPager mVpContent;

    public ViewPagerAdapter viewPagerAdapter;
    /**
     * Filled once in initView and handed to the adapter as is, so its order decides which page
     * each tab shows.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_air;
    }

    @Override
    public BasePresenter createPresenter() {
        return new OrderAirPresenter();
    }

    @Override
    public void initView() {
        //初始化toolbar
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //初始化ViewPager内容
        List<String> title = new ArrayList<>();
        title.add(getString(R.string.fragment_title_deal));
        title.add(getString(R.string.fragment_title_untreated));
        // These tabs are added before the pager is attached, and the same title list is then
        // handed to the adapter.
        for (String tabTitle : title) {
            mTab.addTab(mTab.newTab().setText(tabTitle));
        }

        fragments.add(new OrderDealFragment());
        fragments.add(new OrderUntreatedFragment());
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, title);
        mVpContent.setAdapter(viewPagerAdapter);
        mVpContent.addOnPageChangeListener(this);
        // Passing true makes the TabLayout repopulate its tabs from the adapter whenever the
        // adapter's data changes, so the tabs follow the adapter's titles.
        mTab.setupWithViewPager(mVpContent, true);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(R.id.top_view);
        // Dark font keeps the status bar icons readable over a light title area; init applies the
        // settings made above, so it has to come last.
        immersionBar.barParams.statusBarDarkFont = true;
        immersionBar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟页面统计
        UMengUtils.trackPageStart(OrderAirActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计
        UMengUtils.trackPageEnd(OrderAirActivity.class);
        // Closes the page timing opened in onResume; the two calls stay paired so each visit is
        // counted once.
        MobclickAgent.onPause(this);
    }

    /**
     * The three page-change callbacks are registered in initView but take no action.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }
}
