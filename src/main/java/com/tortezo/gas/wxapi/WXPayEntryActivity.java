/*
 * Receives WeChat Pay results. onCreate and onNewIntent pass the intent to an IWXAPI, which calls
 * onResp. For type 5, errCode 0 shows a toast and posts a sticky WxPayFinishData on the default
 * EventBus. The values -1 and -2 finish the activity. The screen uses the activity_wx_pay_success
 * layout.
 */
package com.tortezo.gas.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.mvp.ui.BaseActivity;
import com.tortezo.gas.R;
import com.tortezo.gas.bean.data.WxPayFinishData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {

        if (resp.getType() == 5) {//发送给微信支付器的操作
            // Any other errCode matches no case, so nothing happens and the activity stays open.
            switch (resp.errCode) {
                case 0://成功
                    ToastUtils.showShort("支付成功");
                    // Posting it sticky keeps the event, so a subscriber that registers later
                    // still gets it. A successful payment does not finish the activity here.
                    EventBus.getDefault().postSticky(new WxPayFinishData());
                    break;

                case -1://错误
                    finish();
                    break;

                case -2://用户取消
                    finish();
                    break;
            }
        } else {
            resp.getType();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this newest intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_pay_success;
    }
}
