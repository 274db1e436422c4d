/*
 * Builds the voice-pack list for a downloads page and fetches single voice packs by id. getData
 * takes the data manager's list and reverses it. It then filters it, puts pinned voices and the
 * default voice in front, and fills in audition URLs and the current voice's state.
 * downloadVoiceById looks a voice up over HTTP, then either hands it to selectVoice or pins it and
 * starts its task. pendingVoice and pinnedVoices carry fetched voices between these calls and the
 * next getData.
 */
package com.baidu.navisdk.ui.navivoice.control;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.module.cloudconfig.CloudConfigManager;
import com.baidu.navisdk.ui.navivoice.VoiceConstants;
import com.baidu.navisdk.ui.navivoice.VoiceDownloadManager;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceListener;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceView;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;
import com.baidu.navisdk.ui.navivoice.utils.VoiceHttpUtils;
import com.baidu.navisdk.util.common.BitUtils;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.http.HttpClient;
import com.baidu.navisdk.util.http.center.HttpKeyValue;
import com.baidu.navisdk.util.http.center.HttpParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VoiceDownloadsPresenter extends VoiceBaseNormalPresenter {

    public VoiceDownloadManager voiceDownloadManager;

    public VoiceView view;

    /**
     * Set when a fetched voice is selected. It is moved into pinnedVoices and cleared only by
     * selectVoice's second branch.
     */
    public VoiceItemDataBean pendingVoice;

    /**
     * Fetched voices kept at the top of getData's result until the data manager's list itself
     * contains them.
     */
    public List<VoiceItemDataBean> pinnedVoices = new ArrayList<>();

    public VoiceDownloadsPresenter(Context context, VoiceView view, VoiceListener listener) {
        super(context, listener, view);
        this.view = view;
        this.voiceDownloadManager = new VoiceDownloadManager(getVoiceDataManager());
    }

    /**
     * The result is ordered as the default voice, then the still-pinned voices, then the reversed
     * and filtered manager list.
     */
    public List<VoiceItemDataBean> getData() {
        List<VoiceItemDataBean> list = getVoiceDataManager().getVoices();
        // reverse the list in place
        for (int i=0; i<list.size()/2; i++) {
            VoiceItemDataBean temp = list.get(i);
            list.set(i, list.get(list.size()-1 - i));
            list.set(list.size()-1 - i, temp);
        }
        if (LogUtil.LOGGABLE) {
            LogUtil.printList("voice_page-VoiceDownloadsPresenter", "getData", "list before filter", list);
        }
        // When the cloud config disables voice models, ids starting with "4-" are dropped; null
        // items and null ids are kept.
        if (!CloudConfigManager.getInstance().getVoiceConfig().isEnableVoiceModels()) {
            Iterator<VoiceItemDataBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                VoiceItemDataBean item = iterator.next();
                if (item != null && item.getId() != null && item.getId().startsWith("4-")) {
                    iterator.remove();
                }
            }
        }
        // 过滤特定的语音包
        Iterator<VoiceItemDataBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            VoiceItemDataBean item = iterator.next();
            if (item != null) {
                if (TextUtils.equals(item.getId(), BNSettingManager.getNewGlobalVoiceTaskId())
                        || TextUtils.equals(item.getName(), VoiceConstants.EXCLUDED_VOICE_NAME)
                        || TextUtils.equals(item.getId(), "2-207545")
                        || TextUtils.equals(item.getId(), "2-207499")) {
                    iterator.remove();
                }
            }
        }
        {
            // A pinned voice already in the list is removed from pinnedVoices so it isn't shown
            // twice. fillVoiceState runs on each pinned item before that check.
            Iterator<VoiceItemDataBean> it = pinnedVoices.iterator();
            while (it.hasNext()) {
                VoiceItemDataBean item = it.next();
                fillVoiceState(item);
                if (item != null && list.contains(item)) {
                    it.remove();
                }
            }
            // Inserting at 0 keeps pinned voices in their own order ahead of the manager's voices.
            list.addAll(0, pinnedVoices);
        }
        // Added after the pinned voices, so the default voice ends up first.
        list.add(0, getVoiceDataManager().getDefaultVoice());
        String currentVoiceId = CurrentVoiceHolder.getInstance().getCurrentVoiceId();
        // With no current voice recorded, "putonghua99" is treated as current.
        if (currentVoiceId == null) {
            currentVoiceId = "putonghua99";
        }
        for (VoiceItemDataBean item : list) {
            // Items other than "putonghua99" with no playable audition URL get one from the view.
            if (!TextUtils.equals(item.getId(), "putonghua99") && TextUtils.isEmpty(item.getAudition().getPlayableUrl())) {
                String url = view.getAuditionUrl(item.getId());
                item.getAudition().setMp3(url);
            }
            // The current voice is given status 6 and progress 100.
            if (TextUtils.equals(currentVoiceId, item.getId())) {
                item.getDownload().setStatus(6);
                item.getDownload().setProgress(100);
            }
        }
        if (LogUtil.LOGGABLE) {
            LogUtil.printList("voice_page-VoiceDownloadsPresenter", "getData", "list after filter", list);
        }
        return list;
    }

    /**
     * Checks run in order: empty id does nothing, the current voice only shows a message, and a
     * voice the data manager already holds is used without any network request.
     */
    public void downloadVoiceById(final String id, final boolean select) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (TextUtils.equals(id, CurrentVoiceHolder.getInstance().getCurrentVoiceId())) {
            view.showMessage("该语音包正在使用中");
            return;
        }
        if (getVoiceDataManager().containsVoice(id)) {
            getVoiceDataManager().useVoice(id);
            return;
        }
        ArrayList<HttpParam> data = new ArrayList<>();
        data.add(new HttpKeyValue("id", id));
        // Asks the "voiceOnceInfo" endpoint for the voice with this id; any failure or a body
        // without an id shows the same not-found message.
        VoiceHttpUtils.request(HttpClient.getInstance().newRequest("voiceOnceInfo"), new VoiceHttpUtils.VoiceHttpCallback() {
            @Override
            public void onSuccess(String body) {
                VoiceItemDataBean voice = VoiceItemDataBean.fromJson(body);
                if (voice == null || !voice.hasId()) {
                    view.showMessage("暂未找到您需要的语音包");
                    return;
                }
                // With select, the voice becomes pendingVoice and goes through selectVoice as a
                // non-order download. Otherwise it is pinned and its task started with source
                // "openapi".
                if (select) {
                    pendingVoice = voice;
                    selectVoice(voice, false);
                } else {
                    pinnedVoices.add(voice);
                    startVoiceTask(voice.getId(), "openapi");
                }
                view.refresh();
            }

            @Override
            public void onFailure(String error) {
                view.showMessage("暂未找到您需要的语音包");
            }
        }, data);
    }

    public void selectVoice(VoiceItemDataBean voice, boolean isOrderDownload) {
        // Without network type 1 and for a non-order download, the download is started with the
        // voice's size and pendingVoice is left as it is.
        if (!BitUtils.isNetworkType(getContext(), 1) && !isOrderDownload) {
            voiceDownloadManager.download(voice.getId(), voice.getName(), voice.getSize());
        } else {
            // Here pendingVoice moves into pinnedVoices and the view is refreshed before the
            // download starts.
            if (pendingVoice != null) {
                pinnedVoices.add(pendingVoice);
                pendingVoice = null;
                view.refresh();
            }
            voiceDownloadManager.download(voice.getId(), voice.getName());
        }
    }
}
