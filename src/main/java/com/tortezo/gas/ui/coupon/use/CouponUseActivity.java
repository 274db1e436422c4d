/*
 * Shows the coupons usable for an order and returns the chosen one to the caller as an activity
 * result with code 101. initView parses the JSON "param" extra into a CouponCanUseParam and asks
 * the presenter for the list. The presenter answers through showCouponList or showEmpty, which
 * switch between the list and empty layouts. Tapping a coupon's child view toggles its check mark
 * and records couponId, couponAmount and couponType; back or the toolbar arrow send these with
 * type "coupon_use", while tv_use sends "coupon_no_use". refreshType is shared between the request
 * triggers and the callbacks, so a load-more result or failure never replaces what is shown.
 */
package com.tortezo.gas.ui.coupon.use;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.CouponUseAdapter;
import com.tortezo.gas.bean.constant.Constant;
import com.tortezo.gas.bean.data.CouponData;
import com.tortezo.gas.bean.param.CouponCanUseParam;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CouponUseActivity extends BaseWrapActivity<CouponUsePresenter> implements CouponUseContract.View, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.tv_use)
    public TextView tv_use;
    @BindView(R.id.use_linear_empty)
    public LinearLayout layEmpty;
    @BindView(R.id.use_linear_list)
    public LinearLayout layList;

    @BindView(R.id.rv_coupon_list)
    public RecyclerView rvCouponList;

    @BindView(R.id.srl_coupon)
    public SwipeRefreshLayout srl_coupon;
    /**
     * Set before each loadData call and read again in showEmpty, to tell a failed load-more from a
     * failed refresh.
     */
    public Constant.RefreshType refreshType;

    public CouponUseAdapter adapter;

    /**
     * Replaced on every pull-down result; onItemChildClick indexes it with adapter positions, so
     * it must hold the same list the adapter shows.
     */
    public List<CouponData.ListBean> couponList;

    /**
     * Holds positions whose check mark could not be hidden because their row was not laid out;
     * onScrolled hides the mark once such a row becomes visible and drops the position.
     */
    public List<Integer> selectedPositions; //被选中的优惠券的position

    /**
     * -1 means no coupon is checked.
     */
    public int selectedPosition = -1; // 记录点击时优惠券角标位置。

    /**
     * These start non-null, so going back without a tap still sends a "coupon_use" result carrying
     * the empty id and title and amount 0.
     */
    public String couponId = ""; // 优惠券Id

    public double couponAmount = 0.00; // 优惠券金额

    public String couponType = ""; // 优惠券标题

    /**
     * Stays null when the "param" extra is missing or empty, and then loadData sends no request.
     */
    public CouponCanUseParam param;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_use;
    }

    @Override
    public CouponUsePresenter createPresenter() {
        return new CouponUsePresenter();
    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        // The navigation arrow returns the same result as onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponId != null && couponType != null) {
                    Intent intent = new Intent();
                    intent.putExtra("type", "coupon_use");
                    intent.putExtra("couponId", couponId);
                    intent.putExtra("couponAmount",couponAmount);
                    intent.putExtra("couponType",couponType);
                    // 101 is the result code for every outcome of this screen; the "type" extra
                    // tells them apart.
                    setResult(101, intent);
                }
                finish();
            }
        });

        selectedPositions = new ArrayList<>();

        adapter = new CouponUseAdapter(R.layout.item_coupon_use);
        adapter.setOnLoadMoreListener(this, rvCouponList);
        adapter.setOnItemChildClickListener(this);

        rvCouponList.setLayoutManager(new LinearLayoutManager(context));
        // On each scroll, clears the check marks of queued positions that have come into view.
        rvCouponList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dxy, int dy) {
                super.onScrolled(recyclerView, dxy, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvCouponList.getLayoutManager();
                int start = linearLayoutManager.findFirstVisibleItemPosition();
                int end = linearLayoutManager.findLastVisibleItemPosition();
                Iterator<Integer> it = selectedPositions.iterator();
                while (it.hasNext()) {
                    Integer position = it.next();
                    if (position >= start && position <= end) {
                        ImageView ivIsCheck = (ImageView) rvCouponList.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_selected_coupon_use);
                        if (ivIsCheck != null) {
                            ivIsCheck.setVisibility(View.GONE);
                        }
                        // Removing through the iterator keeps the loop valid while the list
                        // shrinks.
                        it.remove();
                    }
                }
            }
        });
        rvCouponList.setAdapter(adapter);
        // Turns off the adapter's item animation.
        adapter.openAnimationEnable = false;
        srl_coupon.setColorSchemeResources(R.color.colorPrimary);
        srl_coupon.setOnRefreshListener(this);

        String queryParamance = getIntent().getStringExtra("param");

        if (!TextUtils.isEmpty(queryParamance)) {

            // The extra is the CouponCanUseParam serialized as JSON and is sent unchanged as the
            // query.
            param =new Gson().fromJson(queryParamance, CouponCanUseParam.class);

        }

        // The first load counts as a pull-down, so its result replaces the adapter data.
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        loadData();
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        if (param != null){
            presenter.loadCouponList(param, refreshType);
        }

    }

    @Override
    public void showCouponList(CouponData couponData, Constant.RefreshType refreshType) {
        // Each result shows the list views again, because an earlier showEmpty may have hidden
        // them.
        layEmpty.setVisibility(View.GONE);
        layList.setVisibility(View.VISIBLE);
        tv_use.setVisibility(View.VISIBLE);
        // 下拉-刷新 or 上拉-加载更多
        if (refreshType == Constant.RefreshType.PULL_DOWN_REFRESH) {
            couponList = couponData.getList();
            // The count shown is the size of the list just received, e.g. 3 coupons give "3张".
            tv_num.setText(couponList.size() + "张");
            adapter.setNewData(couponList);
        } else if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            // The request names no page: every answer is the whole usable list, already shown.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The callbacks answer this type only with loadMoreEnd, so the rows already shown stay.
        refreshType = Constant.RefreshType.PULL_UP_LOAD;
        loadData();
    }

    @Override
    public void onRefresh() {
        refreshType = Constant.RefreshType.PULL_DOWN_REFRESH;
        // The spinner stops at once rather than when the answer arrives.
        srl_coupon.setRefreshing(false);
        loadData();
    }

    @Override
    public void onBackPressed() {
        if (couponId != null && couponType != null) {
            Intent intent = new Intent();
            intent.putExtra("type", "coupon_use");
            intent.putExtra("couponId", couponId);
            intent.putExtra("couponAmount",couponAmount);
            intent.putExtra("couponType",couponType);
            // setResult comes before finish so the caller receives the data; super is not called,
            // finish closes the screen.
            setResult(101, intent);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Page and session tracking is paired here and in onResume, so each visit is timed from
        // resume to pause.
        UMengUtils.trackPageEnd(CouponUseActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(CouponUseActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void showEmpty() {
        // A load-more that fails or comes back empty keeps the coupons already shown.
        if (refreshType == Constant.RefreshType.PULL_UP_LOAD) {
            adapter.loadMoreEnd();
            return;
        }
        // A failed or empty pull-down swaps the list, its count and the "no coupon" button for the
        // empty layout.
        layEmpty.setVisibility(View.VISIBLE);
        layList.setVisibility(View.GONE);
        tv_use.setVisibility(View.GONE);
    }

    // -------- item事件 --------

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 清除之前选中的对象
        if (selectedPositions.size() > 0) {
            // First tries to hide the marks of queued positions; a row that is not laid out throws
            // inside the try and is left as it is.
            int size = selectedPositions.size();
            List<Integer> positions = selectedPositions;
            for (int i = 0; i < size; i++) {
                try {
                    ImageView ivIsChecked = (ImageView) rvCouponList.getLayoutManager().findViewByPosition(positions.get(i)).findViewById(R.id.iv_selected_coupon_use);
                    if (ivIsChecked != null) {
                        ivIsChecked.setVisibility(View.GONE);
                    }
                    selectedPositions.remove(positions.get(i));
                } catch (Exception e) {
                }
            }
        }

        // 处理使用上一次操作时，点击对象
        if (selectedPosition != -1) {
            // Hides the previous choice's mark; if its row is off screen the lookup throws, and
            // the position is queued in selectedPositions so onScrolled hides the mark when the
            // row reappears.
            try {
                ImageView ivIsChecked = (ImageView) rvCouponList.getLayoutManager().findViewByPosition(selectedPosition).findViewById(R.id.iv_selected_coupon_use);
                if (ivIsChecked != null) {
                    ivIsChecked.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                selectedPositions.add(selectedPosition);
            }
        }

        // 处理当前点击对象状态
        ImageView ivIsChecked = (ImageView) rvCouponList.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_selected_coupon_use);
        if (ivIsChecked != null) {
            if (ivIsChecked.getVisibility() == View.GONE && selectedPosition != position) {
                ivIsChecked.setVisibility(View.VISIBLE);
            } else {
                ivIsChecked.setVisibility(View.GONE);
            }
        }

        // 更新角标
        selectedPosition = ivIsChecked != null && ivIsChecked.getVisibility() == View.GONE ? -1 : position;
        // These are set from the tapped coupon on every tap, whether it ended checked or
        // unchecked.
        couponId = couponList.get(position).getCouNo();
        couponAmount = couponList.get(position).getFaceValue();
        couponType = couponList.get(position).getCouTypeTitle();
        // MobClick
        MobclickAgent.onEvent(context, "coupon_chose");
    }

    // 不使用优惠券
    @OnClick(R.id.tv_use)
    public void unUse() {
        // Only the type is sent, with no coupon fields.
        Intent intent = new Intent();
        intent.putExtra("type", "coupon_no_use");
        setResult(101, intent);
        finish();
        // finish only schedules the close, so the analytics event is still sent.
        MobclickAgent.onEvent(context, "coupon_no_use");
    }

}
