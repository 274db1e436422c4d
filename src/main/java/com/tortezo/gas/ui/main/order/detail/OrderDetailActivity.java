/*
 * Shows one fuel order. It reads the order id and launch mode from the intent, fetches the order
 * detail from the scan-order or the normal endpoint, and renders the station, car, line items and
 * price breakdown. The results come back through the subscriber classes into showOrderDetail,
 * which may start a usable-coupon query answered in showCoupons. The coupon picker replies through
 * onActivityResult, which overwrites the coupon fields and recomputes the totals. The binding
 * class reads these same fields when it opens the picker or the pay screen, and launching with
 * from=announcer makes the screen read-only.
 */
package com.tortezo.gas.ui.main.order.detail;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.CommodityAdapter;
import com.tortezo.gas.api.OrderHttpApi;
import com.tortezo.gas.bean.data.CouponData;
import com.tortezo.gas.bean.data.OrderDetail;
import com.tortezo.gas.bean.data.UserInfoData;
import com.tortezo.gas.bean.param.CouponCanUseParam;
import com.tortezo.gas.bean.param.OrderDetailParam;
import com.tortezo.gas.bean.param.ScannOrderDetailParam;
import com.tortezo.gas.bean.recycler.CommodityBean;
import com.tortezo.gas.utils.ConfigUtil;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * describe : 订单详情界面
 *
 */
public class OrderDetailActivity  extends BaseWrapActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_plate_info)
    public TextView tvPlateInfo;
    @BindView(R.id.tv_station_info)
    public TextView tvStationInfo;
    @BindView(R.id.tv_curr_car_num)
    public TextView tvCurrCarNum;
    @BindView(R.id.rv_commodity_list)
    public RecyclerView rvCommodityList;
    @BindView(R.id.tv_coupon)
    public TextView tvCoupon;
    @BindView(R.id.tv_available_coupon)
    public TextView tvAvailableCoupon;
    @BindView(R.id.tv_original_price)
    public TextView tvOriginalPrice;
    @BindView(R.id.tv_total_preferential)
    public TextView tvTotalPreferential;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.rl_coupon)
    public RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon_preferential)
    public TextView tvCouponPreferential;
    @BindView(R.id.rl_coupon_preferential)
    public RelativeLayout rlCouponPreferential;
    @BindView(R.id.tv_vip_preferential)
    public TextView tvVipPreferential;
    @BindView(R.id.ll_pay)
    public LinearLayout llPay;
    @BindView(R.id.tv_go_pay)
    public TextView tvGoPay;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;


    /**
     * Created in initCommodityList, which both initView branches call before sending their
     * request, so the adapter exists by the time showOrderDetail fills it.
     */
    public CommodityAdapter commodityAdapter;
    public int orderDetailFlag;//是否是扫码购买调到的该页面
    /**
     * Amount to pay, equal to orderAmount minus the level discount minus the coupon. It is set in
     * showOrderDetail, recomputed in onActivityResult and handed to the pay screen.
     */
    public double totalPrice;
    /**
     * Set from the coupon picker result. It is an empty string when the user picks no coupon and
     * null before any pick.
     */
    public String couponId;
    /**
     * Stays 0 until the picker returns, even though the first total shown already subtracts the
     * coupon amount sent by the server.
     */
    public double couponAmount = 0;
    public String orderId;
    /**
     * Original order amount. It stays 0 until a detail arrives, and while it is 0 the pay click
     * opens nothing.
     */
    public double orderAmount;
    /**
     * Level discount kept as text, so 15.0 becomes "15.0". onActivityResult parses it back to a
     * double, and the pay screen receives it as text.
     */
    public String levelAmountText;
    public String couponType;
    public int gasStationId;
    /**
     * Only assigned in the normal branch. On the scan path it keeps its default 0, which lets
     * showOrderDetail run the coupon query.
     */
    public int orderStatus;
    /**
     * Last coupon query parameters, which the coupon row click serializes for the picker. It is
     * null if no query was made.
     */
    public CouponCanUseParam couponParam;
    /**
     * The value "announcer" makes the screen read-only; any other value keeps the payment actions.
     */
    public String fromSource = "driver";


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public void initImmersionBar(){
        super.initImmersionBar();
        immersionBar.titleBar(R.id.top_view);
        // Dark status bar icons are set on the bar parameters before init() applies them.
        immersionBar.barParams.statusBarDarkFont = true;
        immersionBar.init();
    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String fromFlag = getIntent().getStringExtra("from");

        // An announcer launch hides the pay bar and both buttons and removes any click listener on
        // the coupon row, so the coupon picker cannot be opened.
        if (fromFlag!=null&&fromFlag.equals("announcer")){
            fromSource = fromFlag;
            llPay.setVisibility(View.GONE);
            rlCoupon.setOnClickListener(null);
            tvGoPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
        //获取启动flag
        orderDetailFlag = getIntent().getIntExtra("order_detail_flag", -1);
        // Flag 0 is the scan flow. The id comes from "scan_order_id", and the coupon row, pay bar
        // and coupon discount row are shown without checking any order status. A missing flag
        // (default -1) or any other value takes the normal branch.
        if (orderDetailFlag==0){
            orderId = getIntent().getStringExtra("scan_order_id");

            rlCoupon.setVisibility(View.VISIBLE);
            // The announcer check is repeated here because this branch would otherwise make the
            // pay bar visible again after the block above hid it.
            llPay.setVisibility(fromSource.equals("announcer") ? View.GONE : View.VISIBLE);
            rlCouponPreferential.setVisibility(View.VISIBLE);

            initCommodityList();
            ScannOrderDetailParam detailParam = new ScannOrderDetailParam();
            detailParam.setId(orderId);

            // The request runs on an IO thread and its result arrives on the main thread, where
            // ScanOrderDetailSubscribe calls showOrderDetail. Passing true turns on showLoading in
            // HttpSubscribe.
            RetrofitFactory.getHttpApi(OrderHttpApi.class)
                    .scanOrder(detailParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(presenter.view.bindToLife())
                    .subscribeWith(new ScanOrderDetailSubscribe(presenter, presenter.view, true));

        }else {

            orderId = getIntent().getStringExtra("order_id");
            orderStatus = getIntent().getIntExtra("order_status", -1);

            // Status 0 shows the coupon picker row and the pay bar. Statuses 1 and 2 show only the
            // applied coupon discount, and any other status, including the default -1, leaves the
            // layout's visibility as it is.
            switch (orderStatus){
                case 0:
                    rlCoupon.setVisibility(View.VISIBLE);
                    llPay.setVisibility(fromSource.equals("announcer") ? View.GONE : View.VISIBLE);
                    break;
                case 1:
                case 2:
                    rlCouponPreferential.setVisibility(View.VISIBLE);
                    tvCouponPreferential.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            initCommodityList();
            OrderDetailParam detailParam = new OrderDetailParam();
            detailParam.setOrderId(orderId);

            // Uses the same threading as the scan request, with OrderDetailSubscribe delivering
            // the result.
            RetrofitFactory.getHttpApi(OrderHttpApi.class)
                    .findOrderDetail(detailParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(presenter.view.bindToLife())
                    .subscribeWith(new OrderDetailSubscribe(presenter, presenter.view, true));
        }
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Makes a new adapter on each call, and its list stays empty until showOrderDetail hands it
     * data.
     */
    public final void initCommodityList() {
        commodityAdapter = new CommodityAdapter(R.layout.item_commodity);

        rvCommodityList.setLayoutManager(new LinearLayoutManager(this));
        rvCommodityList.setAdapter(commodityAdapter);

    }

    @Override
    public void showOrderDetail(OrderDetail data) {

        // The plate greeting comes from the stored user info rather than the order, so it is shown
        // even when the order data is null.
        UserInfoData userInfoData = ConfigUtil.INSTANCE.getUserInfo();
        if (userInfoData!=null){
            //获取车牌号
            tvPlateInfo.setText(getString(R.string.welcome, userInfoData.getCarNum()));
        }

        // With no data, the pay bar is hidden and nothing else is filled in, so the prices and the
        // list keep their layout defaults.
        if (data==null){
            llPay.setVisibility(View.GONE);
            return;
        }

        //获取加油站名称
        tvStationInfo.setText(getString(R.string.station, data.getGasStationName()));
        //获取当前车牌号
        tvCurrCarNum.setText(getString(R.string.curr_car_num, data.getCarNum()));
        //获取vip优惠价格
        levelAmountText = "" + data.getLevelAmount();
        //原价格
        orderAmount = data.getOrderAmount();

        List<OrderDetail.ListBean> list = data.getList();
        List<CommodityBean> commodityList = new ArrayList<>();

        CommodityBean commodityBean;
        // Each server line becomes one row: the unit price text goes into id, the quantity text
        // into price and the line total into imageUrl.
        for (OrderDetail.ListBean listBean : list){
            commodityBean = new CommodityBean();
            //获取商品名称
            commodityBean.name = listBean.getCommodityName();

            //获取单价
            //判断是否是CNG 是加 m³,  其他 升
            if (listBean.getGoodsId()==4){
                // Goods id 4 picks the _cng unit price and amount strings, and every other id uses
                // the plain ones.
                commodityBean.id = getString(R.string.commodity_unit_price_cng, listBean.getCommodityPrice());
                //获取数量
                commodityBean.price = getString(R.string.commodity_amount_cng, listBean.getCommodityNum());
            }else {
                commodityBean.id = getString(R.string.commodity_unit_price, listBean.getCommodityPrice());
                //获取数量
                commodityBean.price = getString(R.string.commodity_amount, listBean.getCommodityNum());
            }

            //获取金额
            commodityBean.imageUrl = getString(R.string.price_format, listBean.getTotalPrice());
            commodityList.add(commodityBean);
        }

        // setNewData replaces whatever rows the adapter held before.
        commodityAdapter.setNewData(commodityList);

        levelAmountText = ""+data.getLevelAmount();
        //显示优惠等级文字
        String levelText = String.format(Locale.CHINA, "¥%.2f", data.getLevelAmount());
        // For example, a level amount of 15 shows as "¥15.00".
        tvVipPreferential.setText(levelText);
        //获取优惠券
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Zero is written out as "0.00".
        String couponText = data.getCouponAmount() == 0 ? "0.00" : "" + decimalFormat.format(data.getCouponAmount());
        // Nonzero amounts get two decimals, so 12.5 gives "¥12.50".
        tvCouponPreferential.setText("¥" + couponText);
        //订单原价
        String priceFormat = String.format(Locale.CHINA,"<font color='#89C1D6'>原价:</font> ¥%.2f", data.getOrderAmount());
        // Html.fromHtml renders the font tag, so only the label takes the colour.
        tvOriginalPrice.setText(Html.fromHtml(priceFormat));
        //一共优惠价格
        String totalPriceFrom = String.format(Locale.CHINA,"<font color='#89C1D6'>共优惠:</font> ¥%.2f", data.getLevelAmount() + data.getCouponAmount());
        // The total discount is the level amount plus the server coupon, so 15.00 + 10.00 shows
        // "¥25.00".
        tvTotalPreferential.setText(Html.fromHtml(totalPriceFrom));
        //一共需要支付的钱
        totalPrice = data.getOrderAmount() - data.getLevelAmount() - data.getCouponAmount();
        // For example, 300.00 - 15.00 - 10.00 gives a totalPrice of 275.00, shown as "¥275.00".
        String totalPriceFormat = String.format(Locale.CHINA,"<font color='#3E4457'>总计:</font> ¥%.2f", totalPrice);
        tvTotal.setText(Html.fromHtml(totalPriceFormat));


        //优惠券数量
        String availableText = String.format(Locale.CHINA,"<font color='#046BCC'>%d张</font> 可用优惠券", 0);
        // The count starts at 0 and is replaced only if showCoupons receives a non-empty list.
        tvAvailableCoupon.setText(Html.fromHtml(availableText));

        //获取优惠券,调用查询可用优惠券接口
        if (data.getList().size()>0&&orderStatus==0&&!fromSource.equals("announcer")){
            // The query runs only for status 0, which includes the scan path, with at least one
            // line and outside announcer mode. It is built from the first line only, and
            // needAmount is the order amount minus the level discount, e.g. 300 - 15 = 285.
            CouponCanUseParam couponCanUseParam = new CouponCanUseParam();
            couponCanUseParam.setCouUseType(2);
            couponCanUseParam.setQuantity(data.getQuantity());
            couponCanUseParam.setOccurOuCode(data.getGasStationId());
            couponCanUseParam.setGoodsId(data.getList().get(0).getGoodsId());
            couponCanUseParam.setNeedAmount(data.getOrderAmount()-data.getLevelAmount());
            couponCanUseParam.setTotalAmount(data.getList().get(0).getTotalPrice());
            couponCanUseParam.setPrice(data.getList().get(0).getCommodityPrice());
            // Kept so that the coupon row click can send the same parameters to the picker.
            couponParam = couponCanUseParam;
            // This follow-up request runs without a loading display, and UsableCouponSubscribe
            // passes its result to showCoupons.
            RetrofitFactory.getHttpApi(OrderHttpApi.class)
                    .getUsableCoupon(couponCanUseParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(presenter.view.bindToLife())
                    .subscribeWith(new UsableCouponSubscribe(presenter, presenter.view, false));
        }

        //加油站ID
        gasStationId = data.getGasStationId();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 matches the picker started by the coupon row click. Other request codes
        // and null intents are ignored.
        if (requestCode == 101 && data != null) {
            if (data.getStringExtra("type") != null) {
                String type = data.getStringExtra("type");
                // A type other than the two known values leaves the coupon fields unchanged, but
                // the totals below are still recomputed.
                if (type.equals("coupon_use")) {
                    //获取ID
                    couponId = data.getStringExtra("couponId");
                    //获取优惠券优惠金额
                    couponAmount = data.getDoubleExtra("couponAmount",0.00);
                    //获取优惠券类型
                    couponType = data.getStringExtra("couponType");
                //不使用传空
                } else if (type.equals("coupon_no_use")) {
                    couponId = "";
                    couponAmount = 0.00;
                    couponType = "";
                }

                // levelAmountText is null only if no order data has been shown yet, and then the
                // level discount counts as zero. For example, 300.00 - "15.0" - 10.00 gives
                // 275.00.
                if (levelAmountText!=null){
                    totalPrice = orderAmount -  Double.valueOf(levelAmountText)- couponAmount;
                    String totalPriceFormat = String.format(Locale.CHINA,"<font color='#3E4457'>总计:</font> ¥%.2f", totalPrice);
                    tvTotal.setText(Html.fromHtml(totalPriceFormat));
                }else {
                    totalPrice = orderAmount - Double.valueOf("0.00") - couponAmount;
                    String totalPriceFormat = String.format(Locale.CHINA,"<font color='#3E4457'>总计:</font> ¥%.2f", totalPrice);
                    tvTotal.setText(Html.fromHtml(totalPriceFormat));
                    tvTotal.setText(Html.fromHtml(totalPriceFormat));
                }

                // The total discount is rebuilt from the picked coupon, so 10.00 + 15.0 shows
                // "¥25.00".
                double levelAmount = levelAmountText != null ? Double.valueOf(levelAmountText) : 0.00;
                String totalPriceFrom = String.format(Locale.CHINA,"<font color='#89C1D6'>共优惠:</font> ¥%.2f", couponAmount + levelAmount);
                tvTotalPreferential.setText(Html.fromHtml(totalPriceFrom));
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Page end and pause are reported on each pause, paired with the start and resume calls in
        // onResume.
        UMengUtils.trackPageEnd(OrderDetailActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(OrderDetailActivity.class);
        MobclickAgent.onResume(this);
    }

    @Override
    public void showCoupons(CouponData data) {
        // The count shown is data.getTotal(), not the list size. An empty list keeps the "0张" text
        // set in showOrderDetail.
        if (data.getList().size() > 0) {
            //显示可以使用的优惠券数量
            String available = String.format(Locale.CHINA,"<font color='#046BCC'>%d张</font> 可用优惠券", data.getTotal());
            tvAvailableCoupon.setText(Html.fromHtml(available));
        }
    }

}
