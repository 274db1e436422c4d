/*
 * Shows one points-exchange order: the station name, a QR code image, the exchanged goods as a
 * list, and the points used. initView reads the intent's "flag" extra to pick a path. Flag 1
 * submits a new exchange built from intent extras, and the server's reply comes back through
 * ExchangePresenter.ExchangeSubscriber into showExchangeData. Flag 2 fills the screen directly
 * from extras sent by the history list, with no request. Both paths turn their goods into
 * exchangeGoodBean rows and decode the QR image into qrBitmap, which onDestroy recycles; onResume
 * and onPause pair page-tracking start and end calls.
 */
package com.tortezo.gas.ui.commodity.exchange;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.adapter.ExchangeGoodsAdapter;
import com.tortezo.gas.api.CommShopHydhttpApi;
import com.tortezo.gas.bean.data.ExchangeData;
import com.tortezo.gas.bean.param.ExchangeParam;
import com.tortezo.gas.bean.recycler.exchangeBean;
import com.tortezo.gas.bean.recycler.exchangeGoodBean;
import com.tortezo.gas.utils.ConfigUtil;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 *兑换页面
 */

public class ExchangeActivity extends BaseWrapActivity implements ExchangeContract.View {

    /**
     * ExchangeActivity_ViewBinding fills these views from the layout ids named here and sets them
     * back to null in unbind.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_station_name)
    public TextView tv_station_name;
    @BindView(R.id.iv_qr_code)
    public ImageView iv_qr_code;
    @BindView(R.id.tv_use_integ)
    public TextView tv_use_integ;
    @BindView(R.id.tv_surplus_integ)
    public TextView tv_surplus_integ;
    @BindView(R.id.rcy_good)
    public RecyclerView rcy_good;
    @BindView(R.id.tv_tip)
    public TextView tv_tips;


    /**
     * Created in initView; both display paths replace all of its rows at once with setNewData.
     */
    public ExchangeGoodsAdapter goodsAdapter;
    /**
     * Kept in a field so onDestroy can recycle it; stays null when decoding fails or no image
     * string arrives.
     */
    public Bitmap qrBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_comm;
    }


    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        // Sets the clear flag for the stored exchange list before closing, the same step the bound
        // btn_back handler takes before returning to MainActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除兑换列表
                ConfigUtil.instance.saveIntegralListClear(1);
                finish();
            }
        });

        goodsAdapter = new ExchangeGoodsAdapter(R.layout.item_exchange_good);
        rcy_good.setLayoutManager(new LinearLayoutManager(this));
        rcy_good.setAdapter(goodsAdapter);
        Intent intent = getIntent();
        String stationName = intent.getStringExtra("sectionName");
        tv_station_name.setText(stationName);
        // A missing flag defaults to 0, which matches neither case, so only the station name is
        // filled in.
        int flags = intent.getIntExtra("flag", 0);
        switch (flags) {
            case 1:
                // Each numeric extra falls back to 0 when absent, and the request is still sent
                // with those values.
                int sectionId = intent.getIntExtra("sectionId", 0);
                int totalInteg = intent.getIntExtra("totalInteg", 0);
                int integral = intent.getIntExtra("integral", 0);
                String info = intent.getStringExtra("commodityInfo");
                ExchangeParam param = new ExchangeParam();
                param.setSectionId(sectionId);
                param.setIntegral(integral);
                param.setTotalIntegral(totalInteg);
                param.setCommodityInfo(info);
                // The request runs on the io scheduler and is delivered on the main thread. It is
                // tied to the view through bindToLifecycle, and its success result reaches
                // showExchangeData through ExchangeSubscriber, with showProgress set to false.
                ExchangePresenter exchangePresenter = (ExchangePresenter) presenter;
                RetrofitFactory.getHttpApi(CommShopHydhttpApi.class).exchangeCommodity(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(((ExchangeContract.View) exchangePresenter.view).bindToLifecycle())
                        .subscribe(new ExchangePresenter.ExchangeSubscriber(exchangePresenter, exchangePresenter.view, false));
                break;
            case 2:
                // These extras come from IntegralHistoryFragment.onItemChildClick, which opens
                // this screen only for orders whose exchangeState is 0.
                String qrCodeString = intent.getStringExtra("imgStr");
                int exchangeState = intent.getIntExtra("status", -1);
                // The sender has already formatted the time as yyyy-MM-dd HH:mm:ss; a missing
                // extra shows the text null after the label, by Java string concatenation.
                String tip = "订单完成日期:" + intent.getStringExtra("exchangeTime");
                tv_tips.setText(tip);
                // The loop below needs this extra to be present; the history list sends an
                // ArrayList built by IntegralHistoryPresenter.
                List<exchangeBean.Good> list = (List<exchangeBean.Good>) intent.getSerializableExtra("goods");
                int payIntegral = intent.getIntExtra("payIntegral", 0);
                int stationIntegral = intent.getIntExtra("stationIntegral", 0);
                List<exchangeGoodBean> goodBeanList = new ArrayList<>();
                // Copies each good's unit points, count and name into the row type that
                // ExchangeGoodsAdapter draws.
                for (exchangeBean.Good good : list) {
                    exchangeGoodBean goodBean = new exchangeGoodBean();
                    goodBean.goodIntegral = good.getSingleIntegral();
                    goodBean.goodCount = good.getExchangeNum();
                    goodBean.goodName = good.getCommodityName();
                    goodBeanList.add(goodBean);
                }
                qrBitmap = decodeBitmap(qrCodeString);
                iv_qr_code.setImageBitmap(qrBitmap);
                goodsAdapter.setNewData(goodBeanList);
                // The points value is turned into text before formatting, so for example 120 is
                // passed as "120" to the use_integ string resource.
                tv_use_integ.setText(getString(R.string.use_integ, payIntegral + ""));
                // A history order carries no remaining-balance figure, so the surplus line is
                // hidden instead of being filled.
                tv_surplus_integ.setVisibility(View.GONE);
                break;
        }

    }


    @Override
    public BasePresenter createPresenter() {
        return new ExchangePresenter();
    }


    @Override
    public void showExchangeData(ExchangeData exchangeData) {
        // An empty image string leaves qrBitmap as it was and hides the tip text instead.
        if (!exchangeData.getImgStr().isEmpty()) {
            qrBitmap = decodeBitmap(exchangeData.getImgStr());
        } else {
            tv_tips.setVisibility(View.GONE);
        }
        String stationName = exchangeData.getStationName();
        tv_station_name.setText(stationName);
        iv_qr_code.setImageBitmap(qrBitmap);
        // Maps each server detail row onto the same exchangeGoodBean shape that the history path
        // builds.
        List<ExchangeData.ListBean> list = exchangeData.getExchangeDetailList();
        List<exchangeGoodBean> goodBeanList = new ArrayList<>();
        for (ExchangeData.ListBean listBean : list) {
            exchangeGoodBean goodBean = new exchangeGoodBean();
            goodBean.goodName = listBean.getCommodityName();
            goodBean.goodCount = listBean.getExchangeNum();
            goodBean.goodIntegral = listBean.getSingleIntegral();
            goodBeanList.add(goodBean);
        }
        goodsAdapter.setNewData(goodBeanList);
        // The used and remaining totals are each converted to text before being formatted into
        // their string resources.
        String uInteg = "" + exchangeData.getTotalIntegral();
        tv_use_integ.setText(getString(R.string.use_integ, uInteg));
        String sInteg = exchangeData.getRestIntegral() + "";
        tv_surplus_integ.setText(getString(R.string.surplus_integ, sInteg));
    }

    /**
     * 解码图片
     */
    public Bitmap decodeBitmap(String imgStr) {
        // Expects text in the form "header,payload", such as a data URI, and Base64-decodes only
        // the part after the first comma. A string without a comma, invalid Base64 or a null
        // string throws inside the try and returns null. Bytes that BitmapFactory cannot decode
        // also give null.
        Bitmap bitmap = null;
        try {
            String[] bitmapArray;
            bitmapArray = imgStr.split(",");
            byte[] imgBytes = Base64.decode(bitmapArray[1], Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // recycle frees the bitmap's pixel memory; the null check covers a failed or skipped
        // decode. The field is cleared afterwards so the recycled bitmap is not used again.
        if (qrBitmap != null) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This page-start call pairs with the page-end call in onPause, and the analytics session
        // calls are paired the same way.
        UMengUtils.trackPageStart(ExchangeActivity.class);
        MobclickAgent.onResume(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        UMengUtils.trackPageEnd(ExchangeActivity.class);
        MobclickAgent.onPause(this);
    }
}
