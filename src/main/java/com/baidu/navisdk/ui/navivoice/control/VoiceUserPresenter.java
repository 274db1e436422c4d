/*
 * Drives the page listing the user's own voices. handleConfigError fetches the logged-in user's
 * voices with a GET and hands the parsed list to the view; nothing is requested when logged out,
 * and failures are only logged. startNaviVoiceTask deletes one voice by id with a POST, showing a
 * "正在删除" loading dialog that either callback dismisses. registerListeners subscribes
 * messageListener to PublishResultEvent and adds voiceListener, while release unregisters
 * messageListener and passes voiceListener to forwardVoiceEvent. Each publish event becomes a
 * toast plus a status handed to view.updatePublishState.
 */
package com.baidu.navisdk.ui.navivoice.control;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.navisdk.framework.FrameworkAccount;
import com.baidu.navisdk.framework.interfaces.voice.VoiceEventListener;
import com.baidu.navisdk.framework.message.DefaultMessageCenter;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceListener;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceUserView;
import com.baidu.navisdk.ui.navivoice.listener.VoiceListListener;
import com.baidu.navisdk.ui.navivoice.model.PublishResultEvent;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;
import com.baidu.navisdk.ui.navivoice.utils.VoiceHttpUtils;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.http.HttpUrlManager;
import com.baidu.navisdk.util.http.center.BasicHttpParam;
import com.baidu.navisdk.util.http.center.HttpParam;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceUserPresenter extends VoiceBaseNormalPresenter {

    public VoiceUserView view;

    public VoiceUserPresenter(Context context, VoiceListener voiceListener, VoiceUserView view) {
        super(context, voiceListener, view);
        this.view = view;
    }

    /**
     * 语音列表item点击事件
     */
    public VoiceListListener itemListener = new VoiceListListener() {
        @Override
        public void onItemClick(VoiceItemDataBean itemData) {
            view.onItemClicked();
            baseItemListener.onItemClick(itemData);
        }


        @Override
        public void onItemAction(VoiceItemDataBean itemData) {
            baseItemListener.onItemAction(itemData);
        }

    };
    /**
     * An empty VoiceEventListener, added in registerListeners and passed to forwardVoiceEvent in
     * release.
     */
    public VoiceEventListener voiceListener = new VoiceEventListener(){};

    /**
     * 请求网络
     */
    public void startNaviVoiceTask(final String id) {
        ArrayList<HttpParam> params = new ArrayList<>();
        // The id is also captured by the success callback to remove the matching row.
        params.add(new BasicHttpParam("id", id));
        view.showLoadingDialog("正在删除");
        VoiceHttpUtils.post(HttpUrlManager.getInstance().getUrl("voiceMeRecordDel"), new VoiceHttpUtils.VoiceHttpCallback() {
            @Override
            public void onSuccess(String data) {
                // The manager is given the response body first, then the view drops the row for
                // the id that was sent.
                getVoiceManager().onVoiceDeleted(data);
                view.removeVoice(id);
                view.showToast("删除成功");
                view.dismissLoadingDialog();
            }

            @Override
            public void onFailure(String responseString) {
                view.showToast("删除失败");
                view.dismissLoadingDialog();
            }
        }, params);
    }

    @Override
    public void registerListeners() {
        super.registerListeners();
        // Registered for PublishResultEvent only; the router still checks the type before
        // handling.
        MessageCenter.getInstance().register(messageListener, PublishResultEvent.class, new Class[0]);
        addVoiceEventListener(voiceListener);
    }

    @Override
    public void release() {
        super.release();
        ((DefaultMessageCenter) MessageCenter.getInstance()).unregister(messageListener);
        forwardVoiceEvent(voiceListener);
    }

    public void handleConfigError() {
        // When no user is logged in, no request is sent and the view is not changed.
        if (FrameworkAccount.isUserLoggedIn()) {
            VoiceHttpUtils.get(HttpUrlManager.getInstance().getUrl("voiceUserRecord"), new VoiceHttpUtils.VoiceHttpCallback() {
                @Override
                public void onSuccess(String data) {
                    if (LogUtil.LOGGABLE) { LogUtil.e("VoiceUserPresenter", "requestNet(), data = " + data); }
                    // The view may already be gone when the response arrives, so it is checked
                    // first.
                    if (view != null) {
                        view.showUserVoices(VoiceItemDataBean.listFromJson(data));
                    }
                }

                @Override
                public void onFailure(String responseString) {
                    if (LogUtil.LOGGABLE) { LogUtil.e("VoiceUserPresenter", "requestNet(), responseString = " + responseString); }
                }
            });
        }
    }

    public MessageCenter.Router messageListener = new MessageCenter.Router() {
        @Override
        public void onEvent(Object object) {
            if (object instanceof PublishResultEvent) {
                handlePublishResult(( PublishResultEvent) object);
            }
        }
    };

    /**
     * Status starts at 1. A successful publish keeps 1; a failed publish takes is_published from
     * the response, or 2 when the body cannot be read; a successful cancel gives 0; a failed
     * cancel keeps 1.
     */
    private void handlePublishResult(PublishResultEvent event) {
        if (event == null) {
            return;
        }
        if (view != null) {
            int status = 1;
            if (event.isPublish && event.success) {
                view.showToast("发布成功");
            } else if (event.isPublish && !event.success) {
                // Example: a response with an empty errmsg and data.is_published 2 gives status 2
                // and the toast "审核中". errmsg is read before data, so a missing errmsg also ends
                // in the catch block.
                try {
                    JSONObject json = new JSONObject(event.response);
                    String msg = json.getString("errmsg");
                    JSONObject jsonData = json.getJSONObject("data");
                    status = jsonData.getInt("is_published");
                    if (!TextUtils.isEmpty(msg)) {
                        view.showToast(msg);
                    } else {
                        view.showToast("审核中");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    status = 2;
                    view.showToast("审核中");
                }
            } else if (!event.isPublish && event.success) {
                status = 0;
                view.showToast("取消发布成功");
            } else if (!event.isPublish && !event.success) {
                view.showToast("取消发布失败");
            } else {
                status = 0;
            }
            // Called for every event while the view exists, failures included, with event.success
            // passed through.
            view.updatePublishState(event.voiceId, status, event.success);

        }
    }


}
