/*
 * Shows a station's promotion QR code. initView puts the launching intent's station name in the
 * title, then requests the code from PromoterHttpApi.getAdminQc. The request runs on an io thread
 * and is observed on the main thread, and it is tied to the view lifecycle.
 * AnnouncerAttractPresenter.QrCodeSubscriber receives the response and calls back showQrCode,
 * which decodes Base64 text into a Bitmap for the image view. onResume and onPause pair page
 * start/end tracking with MobclickAgent session calls.
 */
package com.tortezo.gas.ui.announcer.attract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.api.PromoterHttpApi;
import com.tortezo.gas.bean.param.PromoterQCParam;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnnouncerAttractActivity extends BaseWrapActivity implements AnnouncerAttractContract.View {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.iv_attract_qc)
    public ImageView ivAttractQC;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_announcer_attract;
    }

    @Override
    public boolean useImmersionBar() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        immersionBar.titleBar(R.id.top_view);
        immersionBar.barParams.statusBarDarkFont = true;
        // init() comes after the title bar and dark status-bar font settings so that both are in
        // place when it runs.
        immersionBar.init();
    }

    @Override
    public void initView() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
        // 配置返回键监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 接收传递数据
        Intent intent = getIntent();
        // The container screen puts this extra from its title text; if it is absent,
        // getStringExtra returns null and the title is set with null.
        String stationName = intent.getStringExtra("stationName");
        tvTitle.setText(stationName);
        // 请求推广二维码
        AnnouncerAttractPresenter attractPresenter = (AnnouncerAttractPresenter) this.presenter;
        // An empty parameter object is sent, since no fields are set on it here.
        PromoterQCParam qcParam = new PromoterQCParam();
        // Results are delivered on the main thread because showQrCode touches views. bindLifecycle
        // ties the subscription to the screen's lifecycle, and false asks the subscriber not to
        // show a loading indicator.
        RetrofitFactory.getHttpApi(PromoterHttpApi.class).getAdminQc(qcParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((AnnouncerAttractContract.View) attractPresenter.proxyView).bindLifecycle())
                .subscribe(new AnnouncerAttractPresenter.QrCodeSubscriber(attractPresenter, attractPresenter.proxyView, false));
    }

    @Override
    public BasePresenter createPresenter() {
        return new AnnouncerAttractPresenter();
    }

    @Override
    public void showQrCode(String src) {
        // A null or empty code leaves the image view unchanged; TextUtils.isEmpty alone would also
        // cover null.
        if (src == null || TextUtils.isEmpty(src)) {
            return;
        }
        // The text must contain a comma, and only the segment after the first comma is decoded.
        // For example, "data:image/png;base64,AAAA" yields "AAAA", and with a second comma
        // anything after it is dropped.
        String logoStr = src.split(",")[1];
        byte[] bytes = Base64.decode(logoStr, Base64.DEFAULT);
        // decodeByteArray returns null for bytes that are not a decodable image, and
        // setImageBitmap(null) then clears the image.
        Bitmap logoBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        ivAttractQC.setImageBitmap(logoBitmap);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page-end tracking here pairs with page-start in onResume, so each visible period is
        // bracketed once.
        UMengUtils.trackPageEnd(AnnouncerAttractActivity.class);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengUtils.trackPageStart(AnnouncerAttractActivity.class);
        MobclickAgent.onResume(this);
    }
}
