/*
 * Lets the user pick a payment method for an order and carries out WeChat payment. initView reads
 * the order id, station, total and section from the launching Intent, shows the total and station,
 * and requests the allowed payment styles; showPayStyle uses them to reveal option views. For
 * WeChat, showPayWXOrder sends a PayReq to WeChat and keeps its payRandomCode. A later
 * WxPayFinishData event confirms the payment with the server using that code, and showSureWXPay
 * then opens the evaluation screen. A direct payment result and errors also end on the evaluation
 * screen, with the task cleared.
 */
package com.tortezo.gas.ui.main.order.pay;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.api.OrderHttpApi;
import com.tortezo.gas.bean.data.PayOrderData;
import com.tortezo.gas.bean.data.PayStyleData;
import com.tortezo.gas.bean.data.PayWXOrderData;
import com.tortezo.gas.bean.data.SureWXPayData;
import com.tortezo.gas.bean.data.WxPayFinishData;
import com.tortezo.gas.bean.param.PayStyleParam;
import com.tortezo.gas.bean.param.SureWXPayParam;
import com.tortezo.gas.ui.main.order.evaluation.EvaluationActivity;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.widget.PayWaysGroup;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc 支付页面
 */
public class PayOrderActivity extends BaseWrapActivity implements PayOrderContract.View, IWXAPIEventHandler {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.pwg_pay_ways)
    public PayWaysGroup payWaysGroup;
    @BindView(R.id.tv_need_pay)
    public TextView tvNeedPay;

    @BindView(R.id.tv_pay)
    public TextView tvPay;
    @BindView(R.id.tv_wx_pay)
    public TextView tvWxPay;
    @BindView(R.id.tv_cash_pay)
    public TextView tvCashPay;
    @BindView(R.id.tv_balance_pay)
    public TextView tvBalancePay;
    @BindView(R.id.tv_group_buy)
    public TextView tvGroupBuyPay;
    @BindView(R.id.tv_station)
    public TextView tvStation;

    public String orderId;
    public double totalPrice;
    public double beforePrice;
    public String levelAmount;                        //等级优惠金额
    public double couponAmount = 0;                        //优惠劵金额
    public String couponId;                                //优惠券ID
    public String couponType;                            //优惠券类型
    public int sectionId;
    /**
     * Set when a WeChat order is sent. wxPaySuccess confirms only while it is non-empty, so a
     * finish event that arrives before any WeChat order does nothing.
     */
    public String payRandomCode = "";
    /**
     * Recreated in each onStart; onNewIntent relies on it already being set.
     */
    public IWXAPI wxApi;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initView() {
        String title = getString(R.string.select_pay_way);
        toolbar.setTitle("");
        TextView titleView = (TextView) toolbar.findViewById(com.tortezo.baselib.R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Missing numeric extras default to 0, so the total shows as a formatted 0 when
        // total_price is absent.
        totalPrice = getIntent().getDoubleExtra("total_price", 0);
        String stationName = getIntent().getStringExtra("station_name");
        orderId = getIntent().getStringExtra("order_id");
        levelAmount = getIntent().getStringExtra("level_amount");
        beforePrice = getIntent().getDoubleExtra("befor_price", 0);
        couponId = getIntent().getStringExtra("coupon_id");
        couponAmount = getIntent().getDoubleExtra("coupon_amount", 0);
        couponType = getIntent().getStringExtra("coupon_type");
        tvNeedPay.setText(getString(R.string.price_format, totalPrice));
        tvStation.setText(stationName);
        sectionId = getIntent().getIntExtra("section_id", 0);
        PayStyleParam payStyleParam = new PayStyleParam();
        payStyleParam.setSectionId(sectionId);
        payStyleParam.setOrderId(orderId);
        PayOrderPresenter payOrderPresenter = (PayOrderPresenter) presenter;
        // Requests the pay styles for this section and order. No option view is made visible in
        // this method.
        RetrofitFactory.getHttpApi(OrderHttpApi.class).getPayStyle(payStyleParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(((PayOrderContract.View) payOrderPresenter.view).bindToLife())
                .subscribe(new PayOrderPresenter.PayStyleSubscriber(payOrderPresenter, payOrderPresenter.view, true));
        // Registered after the request is sent. The subscriber is not sticky, so a WxPayFinishData
        // posted before this line is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Created and given the current Intent on every start, so a WeChat result carried by that
        // Intent is dispatched to onReq or onResp.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public BasePresenter createPresenter() {
        return new PayOrderPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the station and order extras read when
        // leaving for evaluation, return this new Intent.
        setIntent(intent);

        wxApi.handleIntent(intent, this);

    }

    @Override
    public void onPause() {
        super.onPause();
        UMengUtils.trackPageEnd(PayOrderActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(PayOrderActivity.class);
        MobclickAgent.onResume(this);
    }

    /**
     * Shows the error, then opens the evaluation screen the same way a successful payment does.
     */
    @Override
    public void showError(String String) {
        ToastUtils.showShort(String);
        Intent intent = new Intent(this, EvaluationActivity.class);
        intent.putExtra("station", getIntent().getStringExtra("station_name"));
        intent.putExtra("orderId", getIntent().getStringExtra("order_id"));
        // NEW_TASK with CLEAR_TASK removes this activity and the rest of its task, so Back from
        // evaluation does not return to payment.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, EvaluationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPayFinishData event) {
        //微信端提示支付成功
        if (!payRandomCode.equals("")) {
            // errNo and payStatus are sent as 0, with the stored code as the merchant order
            // number. The server reply goes to ConfirmWxPaySubscriber.
            SureWXPayParam sureWXPayParam = new SureWXPayParam();
            sureWXPayParam.setErrNo(0);
            sureWXPayParam.setPayStatus(0);
            sureWXPayParam.setMchOrderNo(payRandomCode);
            PayOrderPresenter payOrderPresenter = (PayOrderPresenter) presenter;
            RetrofitFactory.getHttpApi(OrderHttpApi.class).confirmWxPay(sureWXPayParam)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(((PayOrderContract.View) payOrderPresenter.view).bindToLife())
                    .subscribe(new PayOrderPresenter.ConfirmWxPaySubscriber(payOrderPresenter, payOrderPresenter.view, true));
        }

    }

    @Override
    public void showPayWXOrder(PayWXOrderData payWXOrderData) {
        // Refuses to pay when the installed WeChat reports an API level below the required one,
        // leaving payRandomCode unchanged.
        if (wxApi.getWXAppSupportAPI() < 570425345) {
            ToastUtils.showShort("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
            return;
        }
        PayReq request = new PayReq();

        request.appId = payWXOrderData.getAppid();
        request.partnerId = payWXOrderData.getPartnerid();
        request.prepayId = payWXOrderData.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payWXOrderData.getNonceStr();
        request.timeStamp = payWXOrderData.getTimestamp();
        request.sign = payWXOrderData.getSign();
        // Stored before sendReq so that the finish event that follows can confirm this order.
        payRandomCode = payWXOrderData.getPayRandomCode();
        wxApi.sendReq(request);
    }

    @Override
    public void showSureWXPay(SureWXPayData sureWXPayData) {

        // Same exit as showPayOrder but without a toast.
        Intent intent = new Intent(this, EvaluationActivity.class);
        intent.putExtra("station", getIntent().getStringExtra("station_name"));
        intent.putExtra("orderId", getIntent().getStringExtra("order_id"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(this, EvaluationActivity.class);
        startActivity(intent);

    }

    @Override
    public void showPayOrder(PayOrderData payOrderData) {
        ToastUtils.showShort("支付成功");

        Intent intent = new Intent(this, EvaluationActivity.class);
        intent.putExtra("station", getIntent().getStringExtra("station_name"));
        intent.putExtra("orderId", getIntent().getStringExtra("order_id"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showPayStyle(PayStyleData mStyleData) {
        // Reveals one option view for each known id in the comma list: "1" WeChat, "3" balance,
        // "4" cash, "11" group buy. For example, "1,4" shows WeChat and cash; other ids are
        // ignored. Views are only turned on here, never hidden, and a null PayStyleData or an
        // empty id string changes nothing.
        if (mStyleData!=null){
            String payStyleId = mStyleData.getPayStyleId();
            if (!payStyleId.equals("")){
                String[] paySplit = payStyleId.split(",");
                if(paySplit.length>0){
                    for(String data:paySplit){
                        if (data.equals("1")){
                            tvWxPay.setVisibility(View.VISIBLE);
                        }
                        if (data.equals("3")){
                            tvBalancePay.setVisibility(View.VISIBLE);
                        }
                        if (data.equals("4")){
                            tvCashPay.setVisibility(View.VISIBLE);
                        }
                        if (data.equals("11")){
                            tvGroupBuyPay.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }
}
