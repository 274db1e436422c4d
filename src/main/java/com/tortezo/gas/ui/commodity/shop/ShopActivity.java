/*
 * Screen with a fixed layout and no view setup of its own. The base activity receives a
 * ShopPresenter, and analytics records the page start on resume and the page end on pause.
 */
package com.tortezo.gas.ui.commodity.shop;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

public class ShopActivity extends BaseWrapActivity implements ShopContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop;
    }

    @Override
    public void initView() {

    }

    @Override
    public BasePresenter createPresenter() {
        return new ShopPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tracking after super.onPause and before the agent's pause keeps the same order as
        // ObtainActivity.
        UMengUtils.trackPageEnd(ShopActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(ShopActivity.class);
        MobclickAgent.onResume(this);
    }

}
