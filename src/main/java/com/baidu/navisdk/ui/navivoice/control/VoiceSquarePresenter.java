/*
 * Loads the voice square list from the network and keeps it for later lookups. handleConfigError
 * sends a GET to the "iceSquareIndex" URL with device and city parameters signed through
 * JNITrajectoryControl, guarded by the requesting flag so that only one request runs at a time;
 * the flag is cleared on both failure and success. A response whose "errno" is 0 is parsed twice:
 * voiceData goes to the view, and cachedData lets startNaviVoiceTask answer whether a voice id is
 * in the loaded list. Any other errno, unreadable JSON or a network failure shows the load-failed
 * state.
 */
package com.baidu.navisdk.ui.navivoice.control;

import android.content.Context;

import com.baidu.navisdk.jni.nativeif.JNITrajectoryControl;
import com.baidu.navisdk.model.LocationModel;
import com.baidu.navisdk.module.cloudconfig.ParamsSignHelper;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceListener;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceSquareView;
import com.baidu.navisdk.ui.navivoice.model.VoiceListBean;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.DeviceInfo;
import com.baidu.navisdk.util.http.HttpUrlManager;
import com.baidu.navisdk.util.http.center.BasicHttpParam;
import com.baidu.navisdk.util.http.center.HttpParam;
import com.baidu.navisdk.util.http.center.HttpParamUtils;
import com.baidu.navisdk.util.http.center.HttpRequestCenter;
import com.baidu.navisdk.util.http.center.HttpResponseHandler;
import com.baidu.navisdk.vi.VDeviceAPI;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceSquarePresenter extends VoiceBaseNormalPresenter {

    public VoiceSquareView view;

    /**
     * Parsed list handed to the view together with the manager's local voice info.
     */
    public VoiceListBean voiceData;

    /**
     * Parsed from the same response by its own fromJson call; used only for id lookups in
     * startNaviVoiceTask.
     */
    public VoiceListBean cachedData;

    //请求进行中标记
    public boolean requesting = false;

    public VoiceSquarePresenter(Context context, VoiceSquareView view, VoiceListener
            voiceListener) {
        super(context, voiceListener, view);
        this.view = view;
    }

    /**
     * Asks the voice manager rather than the loaded square data; startNaviVoiceTask checks the
     * square data.
     */
    public boolean hasVoice(String voiceId) {
        return getVoiceManager().containsVoice(voiceId);
    }

    /**
     * Clears requesting so that a later handleConfigError call can send again.
     */
    private void showLoadError(String data) {
        requesting = false;
        LogUtil.e("voice_page-VoiceSquarePresenter", data);
        view.showLoadFailed();
    }

    /**
     * Each value is URL-encoded as UTF-8, and the sign is computed over every parameter added
     * before it, so it must stay last. If any step throws, for example URLEncoder.encode on a null
     * city name, the map holds only the parameters added before the failure, without a sign.
     */
    private HashMap<String, String> initMediaPlayer() {
        ArrayList<HttpParam> list = new ArrayList<>();
        try {
            list.add(new BasicHttpParam("os", "0"));// 操作系统类型
            list.add(new BasicHttpParam("osv", URLEncoder.encode(VDeviceAPI.getOsVersion(), "utf-8")));// 操作系统版本
            list.add(new BasicHttpParam("sv", URLEncoder.encode(DeviceInfo.getVersionName(), "utf-8")));
            list.add(new BasicHttpParam("cuid", URLEncoder.encode(DeviceInfo.getCuid(), "utf-8")));// cuid
            String cityName = LocationModel.getInstance().getCityName();
            list.add(new BasicHttpParam("city_name", URLEncoder.encode(cityName, "utf-8")));// 城市名称
            // cityid is sent as 0 when there is no current city.
            int cityId = 0;
            if (LocationModel.getInstance().getCurrentCity() != null) {
                cityId = LocationModel.getInstance().getCurrentCity().cityId;
            }
            list.add(new BasicHttpParam("cityid", URLEncoder.encode(String.valueOf(cityId), "utf-8")));// 城市id
            list.add(new BasicHttpParam("mb", URLEncoder.encode(String.valueOf(VDeviceAPI.getPhoneType()), "utf-8")));// 手机型号
            // The sign source is built from the list at this point, so a parameter added after
            // this line would not be covered by the sign.
            String str = ParamsSignHelper.buildSignSource(list);
            list.add(new BasicHttpParam("sign", JNITrajectoryControl.sInstance.getUrlParamsSign(str)));// 签名
        } catch (Exception e) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("voice_page-VoiceSquarePresenter", e);
                e.printStackTrace();
            }
        }
        return HttpParamUtils.toParamMap(list);
    }

    public void handleConfigError() {
        LogUtil.e("voice_page-VoiceSquarePresenter", "requesNet : isRequestNeting is " + requesting);
        // While a request is in flight, further calls return without adding another request or
        // loading state.
        if (requesting) {
            return;
        }
        requesting = true;
        view.showLoading();
        HttpRequestCenter.getInstance().get(HttpUrlManager.getInstance().getUrl("iceSquareIndex"), initMediaPlayer(),
                new HttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String error_msg, Throwable t) {
                showLoadError(error_msg);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                requesting = false;
                LogUtil.e("voice_page-VoiceSquarePresenter", content);
                // errno starts at -1, so a body that is not JSON or has no "errno" takes the error
                // branch.
                int errno = -1;
                try {
                    JSONObject json = new JSONObject(content);
                    errno = json.getInt("errno");
                } catch (JSONException e) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("voice_page-VoiceSquarePresenter", "errno ! " + e.toString());
                        e.printStackTrace();
                    }
                }
                if (errno == 0) {
                    view.showLoadSuccess();
                    voiceData = VoiceListBean.fromJson(content);
                    cachedData = VoiceListBean.fromJson(content);
                    view.showVoiceList(voiceData, getVoiceManager().getLocalVoiceInfo());
                } else {
                    showLoadError(content);
                }
            }
        }, null);

    }

    public boolean startNaviVoiceTask(String voiceId) {
        // Before any successful load, every id reports as absent.
        if (null == cachedData) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-VoiceSquarePresenter", "containsInNet() error mDeepClone is null ");
            }
            return false;
        }
        return cachedData.containsVoice(voiceId);
    }
}
