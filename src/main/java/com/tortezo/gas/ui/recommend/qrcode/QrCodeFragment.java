/*
 * Shows the member's QR code image and records when the page is visible. initView binds the views,
 * then requests the member code through PersonalHttpApi on an IO thread. QrCodePresenter's
 * subscriber hands the returned string to showQrCode, which decodes it from Base64 into a bitmap
 * on the main thread. The lifecycle and visibility callbacks share isPageShown and firstResume, so
 * page start and end events are sent in pairs whether the fragment is paused, resumed, hidden or
 * shown again.
 */
package com.tortezo.gas.ui.recommend.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortezo.baselib.base.http.RetrofitFactory;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.gas.R;
import com.tortezo.gas.api.PersonalHttpApi;
import com.tortezo.gas.bean.param.MemberQCParam;
import com.tortezo.gas.utils.UMengUtils;
import com.tortezo.gas.wrap.BaseWrapFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 推荐页面--展示推荐二维码
 */
public class QrCodeFragment extends BaseWrapFragment implements QrCodeContract.View {

    /**
     * Filled by QrCodeFragment_ViewBinding during ButterKnife.bind in initView and set back to
     * null by unbind, so it is usable only between initView and onDestroy.
     */
    @BindView(R.id.image_qr)
    public ImageView imageQr;
    /**
     * True while the fragment is not hidden; onPause and onResume send page events only when it is
     * set, so a hidden fragment is not counted as open.
     */
    public boolean isPageShown;
    /**
     * Lets the first onResume start tracking unconditionally, because isPageShown starts out
     * false.
     */
    public boolean firstResume = true;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_code;
    }

    @Override
    public BasePresenter createPresenter() {
        return new QrCodePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Must run before imageQr is used below; the returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        QrCodePresenter qrCodePresenter = (QrCodePresenter) this.presenter;
        MemberQCParam param = new MemberQCParam();
        // Fetches the member code and delivers it on the main thread, tied to the view lifecycle;
        // QrCodePresenter.MemberQrCodeSubscriber passes the result to showQrCode.
        RetrofitFactory.getHttpApi(PersonalHttpApi.class).getMemberQc(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(((QrCodeContract.View) qrCodePresenter.proxyView).bindLifecycle())
                .subscribe(new QrCodePresenter.MemberQrCodeSubscriber(qrCodePresenter, qrCodePresenter.proxyView, true));
        imageQr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showQrCode(String url) {
        // A null or empty string leaves the previous image unchanged.
        if (url!=null && !TextUtils.isEmpty(url)){
            // Only the second comma-separated part is decoded: for "prefix,PAYLOAD", split[1] is
            // "PAYLOAD", and a second comma would cut it short.
            String[] split = url.split(",");
            byte[] qrBytes = Base64.decode(split[1], Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(qrBytes, 0, qrBytes.length);
            imageQr.setImageBitmap(bmp);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view reference set by the binding; a second unbind on the same binding
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //重新可见，记录页面打开
            isPageShown = true;
            UMengUtils.trackPageStart(QrCodeFragment.class);
        } else {
            //不可见，记录页面关闭
            isPageShown = false;
            UMengUtils.trackPageEnd(QrCodeFragment.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends tracking only if the page was counted as open, so pausing a hidden fragment sends
        // no extra end event.
        if (isPageShown) {
            UMengUtils.trackPageEnd(QrCodeFragment.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            //第一次可见，记录页面打开
            isPageShown = true;
            firstResume = false;
            UMengUtils.trackPageStart(QrCodeFragment.class);
        } else {
            // Later resumes restart tracking only when the fragment is not hidden, matching the
            // end event sent in onPause.
            if (isPageShown) {
                UMengUtils.trackPageStart(QrCodeFragment.class);
            }
        }
    }
}
