/*
 * Screen that shows a fixed layout and does no view setup of its own. It hands an ObtainPresenter
 * to the base activity, and reports the page to analytics on the resume and pause lifecycle calls.
 */
package com.tortezo.gas.ui.commodity.obtain;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

public class ObtainActivity extends BaseWrapActivity implements ObtainContract.View {
    @Override
    public int getLayoutId() {
        return R.layout.activity_obtain_comm;
    }


    @Override
    public void initView() {

    }

    @Override
    public BasePresenter createPresenter() {
        return new ObtainPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end is recorded after the base pause runs. It mirrors the page start in onResume,
        // so each visible stretch is one start and end pair.
        UMengUtils.trackPageEnd(ObtainActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(ObtainActivity.class);
        MobclickAgent.onResume(this);
    }
}
