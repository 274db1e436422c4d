/*
 * Hosts the main screen: a ViewPager of five fragments kept in step with a bottom navigation bar,
 * and the handling of QR scan results. initView fills the pager and wires both listeners. A tab
 * tap moves the pager, and each page change checks the matching tab, so the two stay in sync
 * whichever one the user touches. Scan results arrive in onActivityResult, are parsed as JSON
 * order data and open the order detail screen.
 */
package com.tortezo.gas.ui.main.container;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.ViewPagerAdapter;
import com.tortezo.gas.bean.data.OrderListRefreshData;
import com.tortezo.gas.bean.data.OrderScanData;
import com.tortezo.gas.ui.main.home.HomeFragment;
import com.tortezo.gas.ui.main.mine.MineFragment;
import com.tortezo.gas.ui.main.order.detail.OrderDetailActivity;
import com.tortezo.gas.ui.main.order.list.OrderFragment;
import com.tortezo.gas.ui.main.service.CustomerServiceFragment;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseWrapActivity implements
        MainContract.View,
        BottomNavigationView.OnNavigationItemSelectedListener,
        ViewPager.OnPageChangeListener {

    /**
     * Pages in pager order. Each entry's index is the position used by setCurrentItem in
     * onNavigationItemSelected and by onPageSelected.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public ViewPagerAdapter pagerAdapter;

    @BindView(R.id.nav_view)
    public BottomNavigationView navView;
    @BindView(R.id.vp_content)
    public ViewPager mVpContent;

    /**
     * Compared in onActivityResult. A result with any other request code goes to the scan-parsing
     * branch.
     */
    public int scanRequestCode = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The bottom navigation view's first child is its menu view. Shifting is turned off on
        // each of its item views so items keep their place when selected.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navView.getChildAt(0);
        menuView.setLabelVisibilityMode(1);
        for (int i = 0; i < menuView.getChildCount(); i++)
            ((BottomNavigationItemView) menuView.getChildAt(i)).setShifting(false);
        navView.setOnNavigationItemSelectedListener(this);

        // Order matters: onNavigationItemSelected uses the fixed indices 0, 1, 3 and 4, and
        // onPageSelected checks the menu item at the same position. Index 2 is an empty
        // placeholder for the scan tab, which never selects a page.
        fragments.add(new HomeFragment());
        fragments.add(new OrderFragment());
        fragments.add(new Fragment());
        fragments.add(new MineFragment());
        fragments.add(new CustomerServiceFragment());
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, null);
        // ViewPager keeps this many pages alive on each side of the current one. With five pages
        // the farthest page is 4 away, so no fragment is torn down and rebuilt when tabs change.
        mVpContent.setOffscreenPageLimit(5);
        mVpContent.setAdapter(pagerAdapter);
        mVpContent.addOnPageChangeListener(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true marks the tapped item as selected. The scan tab returns false so the
        // current tab stays highlighted; its scan is started by the bottom_scan click in
        // MainActivity_ViewBinding. Passing false to setCurrentItem jumps straight to the page
        // without the scroll animation.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                mVpContent.setCurrentItem(0, false);
                return true;
            case R.id.navigation_order:
                mVpContent.setCurrentItem(1, false);
                return true;
            case R.id.navigation_scan:
                return false;
            case R.id.navigation_mine:
                mVpContent.setCurrentItem(3, false);
                return true;
            case R.id.navigation_service:
                mVpContent.setCurrentItem(4, false);
                return true;
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //  nothing to do
    }

    @Override
    public void onPageSelected(int position) {
        // The page position is used as a menu index, which holds only while menu items and
        // fragments share the same order.
        final MenuItem item = navView.getMenu().getItem(position);
        if (position == 1){
            // Posted sticky so a subscriber that registers after this call still receives the
            // latest refresh event when the order page is shown.
            EventBus.getDefault().postSticky(new OrderListRefreshData());
        }
        if (item != null) {
            item.setChecked(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //  nothing to do
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == scanRequestCode){

        }else {
            // Reached for any request code other than 10. This includes scans started from the
            // bottom bar or from the home tab, because the integrator sends them with its own
            // request code.
            IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            Gson gson = new Gson();
            try {
                // The contents must be JSON matching OrderScanData. A cancelled scan has null
                // contents, which Gson turns into null, so no screen opens. Text that is not such
                // JSON makes Gson throw, and the empty catch drops it, so nothing opens then
                // either.
                OrderScanData scanData = gson.fromJson(intentResult.getContents(), OrderScanData.class);
                if (scanData != null){
                    Intent intent = new Intent(MainActivity.this, OrderDetailActivity.class);
                    intent.putExtra("order_detail_flag",0);
                    intent.putExtra("scan_order_id",scanData.getOrderId());
                    startActivity(intent);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the call in onResume so analytics times this screen's session from resume to
        // pause.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
