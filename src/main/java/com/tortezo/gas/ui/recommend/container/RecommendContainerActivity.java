/*
 * Hosts two swipeable pages, a QR code page and a recommendation points detail page, under a
 * header that shows the points total. initView reads the total and an optional JSON list from the
 * launching Intent, builds both fragments, wires the ViewPager and sizes the layout from screen
 * metrics. Page changes, from a swipe or from the tab buttons wired in the matching view binding,
 * swap the two buttons' background drawables so that one of them shows as selected. While the
 * Activity is started it listens on EventBus for RecommendIntegralCountData and writes the
 * received total into the header.
 */
package com.tortezo.gas.ui.recommend.container;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.mvp.ui.BaseActivity;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.ViewPagerAdapter;
import com.tortezo.gas.bean.data.RecommendIntegralCountData;
import com.tortezo.gas.ui.recommend.detail.RecIntegralDetailFragment;
import com.tortezo.gas.ui.recommend.qrcode.QrCodeFragment;
import com.tortezo.gas.utils.ScreenUtil;
import com.tortezo.gas.utils.UMengUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnPageChangeListener itself so that onPageSelected can keep the tab buttons in step
 * with swipes; only that callback does any work.
 */
public class RecommendContainerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.btn_my_code)
    public Button btnMyCode;
    @BindView(R.id.btn_integral)
    public Button btnIntegral;
    //推荐积分总数
    @BindView(R.id.tv_integral_count)
    public TextView tvIntegralCount;
    @BindView(R.id.recommend_content)
    public ViewPager recContent;
    @BindView(R.id.btn_recommend_back)
    public Button btnRecommendBack;
    //二维码和推荐积分整体布局
    @BindView(R.id.rel_recommend_content)
    public RelativeLayout relRecommendContent;

    public ViewPagerAdapter adapter;

    /**
     * The page order is fixed: index 0 is the QR code page and index 1 the points detail page.
     * This matches the order of titles and the indexes used by onPageSelected and the tab clicks.
     */
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Raw JSON of the points list from the "list" extra; it stays null when that extra is absent.
     */
    public String listJson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_driver_recommend;
    }

    /**
     * Registers with EventBus here as well as in onStart; onStart checks isRegistered first, so
     * the second call does not register twice.
     */
    @Override
    public void initView() {
        //初始化EventBus
        EventBus.getDefault().register(this);

        // The total is shown exactly as passed, with no parsing; without the extra the TextView
        // keeps the text from its layout.
        if (getIntent().getStringExtra("integralCount") != null) {
            String integralCount = getIntent().getStringExtra("integralCount");
            tvIntegralCount.setText(integralCount);
        }
        if (getIntent().getStringExtra("list") != null) {
            listJson = getIntent().getStringExtra("list");
        }
        String json = listJson;
        List<String> titles = new ArrayList<String>();
        titles.add((getString(R.string.recommend_code)));
        titles.add((getString(R.string.recommend_integral)));
        fragments.add(new QrCodeFragment());
        // A non-empty list is handed to the detail page through arguments so it can render without
        // a request. Otherwise the page gets no arguments at all, and that makes it fetch page 1
        // from the server in its own initView.
        if (json != null && !TextUtils.isEmpty(json)) {
            RecIntegralDetailFragment googsFragment = new RecIntegralDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("list", json);
            googsFragment.setArguments(bundle);
            fragments.add(googsFragment);
        } else {
            fragments.add(new RecIntegralDetailFragment());
        }

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        recContent.setAdapter(adapter);
        recContent.addOnPageChangeListener(this);
        // Runs only after the views are bound, because it replaces the layout params of bound
        // views.
        scaleLayout();

    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    /**
     * Reapplies the immersive flags each time the window gains focus, so fullscreen with hidden
     * navigation returns after another window has taken focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            );
        }
    }

    /**
     * Sizes the header, the back button and the content box relative to the screen through
     * ScreenUtil.scaleHeight. Each block gets a fresh LayoutParams because setLayoutParams keeps
     * the object it is given; reusing one would let the next setMargins change a view that was
     * already set.
     */
    private void scaleLayout() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        //积分总数NumberView
        layoutParams.setMargins(0, ScreenUtil.getInstance(this).scaleHeight(216), 0, 0);
        tvIntegralCount.setLayoutParams(layoutParams);

        //适配"返回"按钮
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, ScreenUtil.getInstance(this).scaleHeight(50));
        btnRecommendBack.setLayoutParams(layoutParams);

        //适配二维码和推荐积分内容布局
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getInstance(this).scaleHeight(652));
        // The side margins scale with the width using integer arithmetic, which truncates. For
        // example, a 1080-pixel-wide screen gives 10 * 1080 / 755 = 14 pixels on each side, since
        // 14.3 is rounded down.
        layoutParams.setMargins(10 * ScreenUtil.getInstance(this).screenWidth / 755, ScreenUtil.getInstance(this).scaleHeight(184),
                10 * ScreenUtil.getInstance(this).screenWidth / 755, ScreenUtil.getInstance(this).scaleHeight(50));
        relRecommendContent.setLayoutParams(layoutParams);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Called for swipes and for setCurrentItem from the tab clicks; any position other than 0 or 1
     * changes nothing.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            //当选中第一个条目时，选中"我的二维码"
            btnMyCode.setBackgroundResource(R.drawable.icon_myqrcode_select);
            btnIntegral.setBackgroundResource(R.drawable.icon_integral_normal_new);
        } else if (position == 1) {
            //当选中第二个条目时，选中"推荐积分"
            btnIntegral.setBackgroundResource(R.drawable.icon_integral_select);
            btnMyCode.setBackgroundResource(R.drawable.icon_myqrcode_normal_new);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 注解式
     * 接收EventBus消息
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEventMainThread(RecommendIntegralCountData data) {
        // Delivered on the main thread because of ThreadMode.MAIN, so the toast and the TextView
        // can be touched directly; both show the count string exactly as received.
        ToastUtils.showShort(data.getIntegralCount());
        TextView tvIntegralCount = this.findViewById(R.id.tv_integral_count);
        tvIntegralCount.setText(data.getIntegralCount());
    }

    /**
     * Ends page tracking for this Activity and reports the pause to the analytics agent; onResume
     * starts both again, so each visible span is recorded as a pair.
     */
    @Override
    public void onPause() {
        super.onPause();
        UMengUtils.trackPageEnd(RecommendContainerActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(RecommendContainerActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // initView also registers, and this check stops a repeated register call on a subscriber
        // that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once unregistered, count events posted while the Activity is stopped are not delivered,
        // and with sticky set to false they are not replayed when it registers again.
        EventBus.getDefault().unregister(this);
        //解除全屏功能
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
