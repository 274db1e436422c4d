/*
 * Home screen of an announcer station. After super, onCreate requests the admin order list, and
 * PendingOrdersSubscriber hands the result to showPendingOrders, which toasts when the list is
 * non-empty. initView sets the title from the "stationName" extra, or from the "announcer_station"
 * preference when the extra is null or empty. It also keeps "stationId" for the create-order
 * button. The binding's logout dialog reaches logout through LogoutClickListener and
 * performLogout.
 */
package com.tortezo.gas.ui.announcer.container;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.app.BaseApplication;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.api.AnnouncerHttpApi;
import com.tortezo.gas.bean.data.AdminOrderData;
import com.tortezo.gas.bean.param.AdminOrderParam;
import com.tortezo.gas.utils.ConfigUtil;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AnnouncerContainerActivity extends BaseWrapActivity
        implements AnnouncerContainerContract.View {
    
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Set in initView from the "stationId" extra, so it stays null if the launcher sent none. The
     * binding class forwards it to OrderCreateActivity.
     */
    public String stationId;

    // Lets the logout dialog listener run the logout of this activity
    public static void performLogout(AnnouncerContainerActivity activity) {
        // Static entry point that lets the nested LogoutClickListener call logout.
        activity.logout();
    }

    /** Logging out is what a timed-out login does: clear the session and go back to login. */
    public void logout() {
        // All the work is done by the inherited onLoginConfirmed.
        onLoginConfirmed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_announcer_container;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String station = intent.getStringExtra("stationName");
        // Both a missing extra and an empty one fall back to the stored station name.
        if (station == null || TextUtils.isEmpty(station)) {
            ConfigUtil configUtil = ConfigUtil.instance;
            station = BaseApplication.preferences.getString("announcer_station");
        }
        tvTitle.setText(station);
        stationId = getIntent().getStringExtra("stationId");
    }

    @Override
    public BasePresenter createPresenter() {
        return new AnnouncerContainerPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast expects presenter to hold the AnnouncerContainerPresenter from createPresenter
        // once super.onCreate has returned.
        AnnouncerContainerPresenter containerPresenter = (AnnouncerContainerPresenter) this.presenter;
        AdminOrderParam param = new AdminOrderParam();
        // An empty AdminOrderParam is sent, and results arrive on the main thread because
        // showPendingOrders shows a toast. The stream is bound to the lifecycle, and false means
        // no loading indicator.
        RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).getAdminOrderList(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((AnnouncerContainerContract.View) containerPresenter.proxyView).bindLifecycle())
                .subscribe(new AnnouncerContainerPresenter.PendingOrdersSubscriber(containerPresenter, containerPresenter.proxyView, false));
    }

    @Override
    public void onPause() {
        super.onPause();
        UMengUtils.trackPageEnd(AnnouncerContainerActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(AnnouncerContainerActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void showPendingOrders(List<AdminOrderData.OrderBean> orders) {
        // The toast warns that problem orders are still unhandled. For example, a list of 3 orders
        // shows one toast, while an empty list shows nothing.
        if (orders.size() > 0) {
            ToastUtils.showShort("您有问题订单尚未处理");
        }
    }

    /**
     * Listener given to the logout confirmation dialog; it keeps a reference to the activity for
     * as long as the dialog holds it.
     */
    public static class LogoutClickListener implements DialogInterface.OnClickListener {
        public final AnnouncerContainerActivity activity;

        public LogoutClickListener(AnnouncerContainerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is not checked, so every click delivered to this listener logs out.
            AnnouncerContainerActivity.performLogout(activity);
        }
    }
}
