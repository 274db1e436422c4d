/*
 * Shows the customer service page and reports page start and end to analytics as the page is shown
 * or hidden. initView binds the views through ButterKnife and sets the toolbar title, and
 * onDestroy releases that binding. visible and firstResume coordinate onHiddenChanged, onPause and
 * onResume. A start is tracked on the first resume and on later resumes while shown, and an end is
 * tracked on pause or hide.
 */
package com.tortezo.gas.ui.main.service;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapFragment;

/**
 * 描    述：客服页面
 */
public class CustomerServiceFragment extends BaseWrapFragment implements CustomerServiceContract.View {

    public Unbinder unbinder;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_call)
    public TextView tv_call;
    /**
     * True while the page is shown; set by onHiddenChanged and the first onResume, read by onPause
     * and later resumes.
     */
    public boolean visible;
    /**
     * Lets the first onResume mark the page visible, since onHiddenChanged runs only on show or
     * hide changes.
     */
    public boolean firstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_service;
    }

    @Override
    public BasePresenter createPresenter() {
        return new CustomerServicePresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        unbinder = ButterKnife.bind(this, view);
        setToolbarTitle(toolbar, "客服中心");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super clears the views bound in initView, so initView must have run
        // first.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            visible = true;
            UMengUtils.trackPageStart(CustomerServiceFragment.class);
        } else {
            visible = false;
            UMengUtils.trackPageEnd(CustomerServiceFragment.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends tracking only if a start was tracked, which keeps start and end calls paired.
        if (visible) UMengUtils.trackPageEnd(CustomerServiceFragment.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            visible = true;
            firstResume = false;
            UMengUtils.trackPageStart(CustomerServiceFragment.class);
        } else {
            // Later resumes restart tracking only if the page was shown when it paused.
            if (visible) UMengUtils.trackPageStart(CustomerServiceFragment.class);
        }
    }
}
