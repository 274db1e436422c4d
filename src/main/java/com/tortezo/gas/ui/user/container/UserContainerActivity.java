/*
 * Hosts login and registration as two swipeable pages under one tab strip. initView builds the
 * page titles, adds a tab per title, creates the login and register fragments in the same order,
 * and hands both lists to a ViewPagerAdapter before linking tabs and pager. Pages can call
 * jumpToMain once signed in to leave this screen for the main one. onResume and onPause bracket
 * every visit with page-start and page-end analytics calls.
 */
package com.tortezo.gas.ui.user.container;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tortezo.baselib.base.mvp.ui.BaseActivity;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.ViewPagerAdapter;
import com.tortezo.gas.ui.main.container.MainActivity;
import com.tortezo.gas.ui.user.login.LoginFragment;
import com.tortezo.gas.ui.user.register.info.RegisterFragment;
import com.tortezo.gas.utils.UMengUtils;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserContainerActivity extends BaseActivity {
    @BindView(R.id.tab)
    public TabLayout mTab;
    @BindView(R.id.vp_content)
    public ViewPager mVpContent;

    /**
     * Filled in initView in the same order as the titles list, so position 0 is login and position
     * 1 is register.
     */
    public List<Fragment> fragments=new ArrayList<>();
    public ViewPagerAdapter pagerAdapter;

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_container;
    }

    @Override
    public void initView() {
        List<String> titles=new ArrayList<>();
        titles.add(getString(R.string.login));
        titles.add(getString(R.string.user_register));
        for (String title : titles) {
            mTab.addTab(mTab.newTab().setText(title));
        }

        fragments.add(new LoginFragment());
        fragments.add(new RegisterFragment());

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments,titles);
        mVpContent.setAdapter(pagerAdapter);

        // Linking makes the tab strip follow the adapter's pages, and the true flag makes it
        // re-read the adapter when its data changes, so fragments and titles must stay aligned by
        // position.
        mTab.setupWithViewPager(mVpContent, true);
    }

    public void jumpToMain(){
        openActivity(MainActivity.class);
        // Finishing here removes the login screen from the back stack, so pressing back on the
        // main screen does not return to it.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        UMengUtils.trackPageEnd(UserContainerActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(UserContainerActivity.class);
        MobclickAgent.onResume(this);
    }
}
