/*
 * Shows the result of verifying one exchange, which is identified by the exchangeId intent extra.
 * When an id is present, initView sends the verify request itself with a
 * WriteOffPresenter.VerifySubscriber, which calls back showVerifyInfo or showWriteFail. On success
 * the page fills in the verifier, account and time, lists the exchanged items and starts a
 * six-second AutoCloseTimer. That timer rewrites the notice text each second and then finishes the
 * activity. The shared countDownTimer field is cancelled on the toolbar, cancel-view and destroy
 * paths so it cannot keep ticking into a closed page.
 */
package com.tortezo.gas.ui.announcer.write;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tortezo.baselib.base.app.BaseApplication;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.WriteOffAdapter;
import com.tortezo.gas.api.AnnouncerHttpApi;
import com.tortezo.gas.bean.data.WriteOffData;
import com.tortezo.gas.bean.param.WriteOffParam;
import com.tortezo.gas.utils.ConfigUtil;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.utils.Utils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>Description : 核销Activity</p>
 */
public class WriteOffActivity extends BaseWrapActivity implements WriteOffContract.View {
    /**
     * Assigned by WriteOffActivity_ViewBinding from these layout ids and set back to null by its
     * unbind.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_station_verify_name)
    public TextView tvStationVerifyName;
    @BindView(R.id.iv_write_icon)
    public ImageView ivWriteIcon;
    @BindView(R.id.tv_write_state)
    public TextView tvWriteState;
    @BindView(R.id.tv_verify_name)
    public TextView tvVerifyName;
    @BindView(R.id.tv_verify_phone)
    public TextView tvVerifyPhone;
    @BindView(R.id.tv_verify_alter)
    public TextView tvVerifyAlter;
    @BindView(R.id.tv_verify_account)
    public TextView tvVerifyAccount;
    @BindView(R.id.tv_verify_time)
    public TextView tvVerifyTime;
    @BindView(R.id.tv_verify_name_prefix)
    public TextView tvVerifyNamePrefix;
    @BindView(R.id.tv_verify_phone_prefix)
    public TextView tvVerifyPhonePrefix;
    @BindView(R.id.tv_write_fail)
    public TextView tvWriteFail;
    @BindView(R.id.linear_verify_detail)
    public LinearLayout linearVerifyDetail;
    @BindView(R.id.linear_verify_name)
    public LinearLayout linearVerifyName;

    @BindView(R.id.srl_verify_list)
    public SwipeRefreshLayout srlVerifyList;
    @BindView(R.id.rv_verify_list)
    public RecyclerView rvVerifyList;
    //countdowntimer
    public CountDownTimer countDownTimer;
    //adapter
    public WriteOffAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_off;
    }

    @Override
    public BasePresenter createPresenter() {
        return new WriteOffPresenter();
    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before leaving so it neither writes to the notice view nor
                // calls finish() a second time.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                finish();
            }
        });
        // Rows use item_verify_good; the data arrives later through setNewData in showVerifyInfo.
        adapter = new WriteOffAdapter(R.layout.item_verify_good);
        rvVerifyList.setLayoutManager(new LinearLayoutManager(context));
        rvVerifyList.setAdapter(adapter);
        adapter.openAnimationEnable = false;
        //下拉刷新
        srlVerifyList.setColorSchemeResources(R.color.colorPrimary);
        //获取到id
        String exchangeId = getIntent().getStringExtra("exchangeId");
        // With no exchangeId no request is sent, and the page keeps the layout's default contents.
        if (!TextUtils.isEmpty(exchangeId)) {
            WriteOffParam param = new WriteOffParam();
            param.setExchangeId(exchangeId);
            WriteOffPresenter writeOffPresenter = (WriteOffPresenter) presenter;
            // The request is built here rather than in WriteOffPresenter; the true flag asks
            // HttpSubscribe for a loading dialog while the request runs.
            RetrofitFactory.getHttpApi(AnnouncerHttpApi.class).verifyWriteOff(param)
                    .subscribeOn(Schedulers.io())//从子线程开始网络请求
                    .observeOn(AndroidSchedulers.mainThread())//将请求结果返回到主线程
                    .compose(((WriteOffContract.View) writeOffPresenter.view).bindToLifecycle())//生命周期关联
                    .subscribe(new WriteOffPresenter.VerifySubscriber(writeOffPresenter, writeOffPresenter.view, true));
        }
    }

    @Override
    public void showVerifyInfo(WriteOffData data) {
        tvStationVerifyName.setText(data.getStationName());
        tvVerifyName.setText(data.getVerifyName());
        tvVerifyPhone.setText(data.getVerifyPhone());
        tvVerifyAccount.setText(data.getPhoneNo());
        tvVerifyTime.setText(Utils.formatTime(data.getVerifyTime(), "yyyy-MM-dd HH:mm:ss"));
        // Replaces the whole item list with the exchange details of this result.
        adapter.setNewData(data.getExchangeDetailList());
        // "(5s)" is four characters and the rest is nine, so the spans 0–4 and 4–13 colour the
        // prefix orange and the remainder grey.
        SpannableStringBuilder builder = new SpannableStringBuilder("(5s)秒后自动返回上一页");
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#EE7C3B"));
        ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#333335"));
        builder.setSpan(orangeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(greySpan, 4, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVerifyAlter.setText(builder);
        // Only the first successful result starts a timer; a later call keeps the running
        // countdown instead of starting a second one.
        if (countDownTimer == null) {
            // 6000 ms total with 1000 ms ticks. The first tick shows 5 (5999 / 1000), and
            // AutoCloseTimer then closes the page.
            countDownTimer = new AutoCloseTimer(this, 6000L, 1000L);
            countDownTimer.start();
        }
    }

    @Override
    public void showWriteFail(String msg) {
        //无电站信息，需使用本地缓存
        ConfigUtil configUtil = ConfigUtil.instance;
        tvStationVerifyName.setText(BaseApplication.preferences.getString("announcer_station"));
        tvWriteFail.setText(msg);
        // Shows the error text and hides the verifier rows and detail list, leaving the station,
        // status icon and state text. No timer is started on this path, so the page stays open
        // until the user leaves.
        tvWriteFail.setVisibility(View.VISIBLE);
        tvVerifyNamePrefix.setVisibility(View.GONE);
        tvVerifyName.setVisibility(View.GONE);
        tvVerifyPhonePrefix.setVisibility(View.GONE);
        tvVerifyPhone.setVisibility(View.GONE);
        linearVerifyDetail.setVisibility(View.GONE);
        linearVerifyName.setVisibility(View.GONE);
        ivWriteIcon.setImageResource(R.drawable.write_fail);
        tvWriteState.setText("核销失败");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // AutoCloseTimer holds a direct reference to this activity, so cancelling here stops ticks
        // and finish() after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs trackPageEnd here with trackPageStart in onResume, so each visible period is
        // counted once.
        UMengUtils.trackPageEnd(WriteOffActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(WriteOffActivity.class);
        MobclickAgent.onResume(this);
    }

    /**
     * Static timer that holds the activity explicitly; unless the activity cancels it, it keeps
     * updating tvVerifyAlter and finishes the activity when time runs out.
     */
    public static class AutoCloseTimer extends CountDownTimer {
        public final WriteOffActivity activity;

        public AutoCloseTimer(WriteOffActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        @Override
        public void onFinish() {
            activity.finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Counts whole seconds left, truncated: 4999 ms gives "4". With at most 6000 ms the
            // count is one digit, and the orange span over character 0 relies on that.
            String str = (millisUntilFinished / 1000L) + "秒后自动关闭！";
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#EE7C3B"));
            ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#333335"));
            builder.setSpan(orangeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(greySpan, 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.tvVerifyAlter.setText(builder);
        }
    }
}
