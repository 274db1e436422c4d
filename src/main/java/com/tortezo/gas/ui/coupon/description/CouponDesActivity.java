/*
 * Shows a coupon's description as a single image, loaded from the couponDetail intent extra, under
 * a toolbar whose back icon closes the screen. The base activity supplies the hooks for the layout
 * id, the presenter and the immersion bar, and this class fills them in. It reports page start and
 * end to UMeng analytics on resume and pause.
 */
package com.tortezo.gas.ui.coupon.description;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortezo.gas.R;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

public class CouponDesActivity extends BaseWrapActivity<CouponDesPresenter> implements CouponDesContract.View,BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_background)
    public ImageView iv_background;

    @Override
    public int getLayoutId() {
        return  R.layout.activity_coupon_description;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The bar is fitted to top_view and given dark status bar icons; these settings are made
        // before init() applies them.
        immersionBar.titleBar(R.id.top_view);
        immersionBar.barParams.statusBarDarkFont = true;
        immersionBar.init();
    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The extra is handed to Glide as the image source, and Glide loads it asynchronously into
        // iv_background.
        String couponDetail = getIntent().getStringExtra("couponDetail");
        Glide.with(this).load(couponDetail).into(iv_background);
    }

    @Override
    public CouponDesPresenter createPresenter() {
        return new CouponDesPresenter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end calls are paired across onResume and onPause, so each visible period is
        // timed once.
        UMengUtils.trackPageStart(CouponDesActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMengUtils.trackPageEnd(CouponDesActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops FLAG_FULLSCREEN from this activity's window each time it stops.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
