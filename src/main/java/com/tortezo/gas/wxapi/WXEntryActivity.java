/*
 * Receives WeChat SDK callbacks for sharing and login. onCreate and onNewIntent hand the intent to
 * the IWXAPI, which calls back onReq or onResp. onResp wraps the result in a WxResponseData, posts
 * it on the default EventBus and then finishes the activity.
 */
package com.tortezo.gas.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.gas.bean.data.WxResponseData;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent uses it and so relies on onCreate having run.
     */
    public IWXAPI wxApi;


    @Override
    public void onReq(BaseReq req) {
        Log.i("WXEntry", "WXEntryActivity onReq:" + req);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id string goes to both createWXAPI and registerApp.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /*
    * 分享后的回调 , 微信登录的回调 都在这里
    *  Resp 仍旧 要转换成   SendAuth.Resp
    * */
    @Override
    public void onResp(BaseResp resp) {
        // Share results post errCode with an empty string as the third value.
        if (resp.getType() == 2) { //微信分享
            ToastUtils.showShort("微信分享操作.....");
            WxResponseData wxResponse = new WxResponseData(2, resp.errCode, "");
            EventBus.getDefault().post(wxResponse);
        } else if (resp.getType() == 1) {//微信 登录信息
            // The cast happens only in the type 1 branch.
            SendAuth.Resp response = (SendAuth.Resp) resp;
            // Login events carry response.code as their third value; share events use an empty
            // string.
            WxResponseData wxResponse = new WxResponseData(1, resp.errCode, response.code);
            EventBus.getDefault().post(wxResponse);
        }
        // Runs for every response type, including types that neither branch posts.
        finish();
    }
}
