/*
 * Manages navigation voice packages: it takes native download messages and network events, turns a
 * requested package id into a VoiceSwitchData description, and hands that description to the TTS
 * callback. Download progress flows from downloadMessageHandler into VoiceControl, while
 * completion events from the app layer arrive in handleVoiceDownEvent, which may start a switch
 * through switchVoiceTask. switchVoice fills the shared currentVoiceData and dispatches it.
 * handleVoiceDataSwitchResult then stores the outcome in BNSettingManager, gives the route guider
 * the task id and sample rate, shows tips on the main thread and starts the next queued switch.
 * Further paths handle a cloud-configured default package, a recommendation notification, and
 * temporarily dropping the global (Chinese-English) voice to save memory.
 */
package com.baidu.navisdk.ui.navivoice;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.navisdk.R;
import com.baidu.navisdk.asr.sceneguide.event.AsrSceneGuideEvent;
import com.baidu.navisdk.comapi.base.MessageObserver;
import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.comapi.setting.BNCommSettingManager;
import com.baidu.navisdk.comapi.setting.BNSettingManager;
import com.baidu.navisdk.comapi.tts.TTSPlayerControl;
import com.baidu.navisdk.framework.AppContext;
import com.baidu.navisdk.framework.FrameworkAccount;
import com.baidu.navisdk.framework.interfaces.voice.TTSFuncCallback;
import com.baidu.navisdk.framework.interfaces.voice.VoiceDataCallback;
import com.baidu.navisdk.framework.interfaces.voice.VoiceEventListener;
import com.baidu.navisdk.framework.interfaces.voice.VoicePresenter;
import com.baidu.navisdk.framework.interfaces.voice.VoiceShareItem;
import com.baidu.navisdk.framework.interfaces.voice.VoiceShareListener;
import com.baidu.navisdk.framework.interfaces.voice.VoiceStatusListener;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.framework.message.bean.NetworkChangeEvent;
import com.baidu.navisdk.framework.message.bean.VoiceSwitchEvent;
import com.baidu.navisdk.jni.nativeif.JNIVoicePersonalityControl;
import com.baidu.navisdk.model.modelfactory.ModelFactory;
import com.baidu.navisdk.model.modelfactory.RoutePlanModel;
import com.baidu.navisdk.module.cloudconfig.CloudConfigManager;
import com.baidu.navisdk.module.performance.memory.MemoryManager;
import com.baidu.navisdk.module.vehiclemanager.VehicleManager;
import com.baidu.navisdk.module.voice.VoiceSwitchData;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceListener;
import com.baidu.navisdk.ui.navivoice.control.CurrentVoiceHolder;
import com.baidu.navisdk.ui.navivoice.control.VoiceControl;
import com.baidu.navisdk.ui.navivoice.control.VoiceUpdateChecker;
import com.baidu.navisdk.ui.navivoice.model.DownloadBean;
import com.baidu.navisdk.ui.navivoice.model.VoiceInfoResultEvent;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecommendModel;
import com.baidu.navisdk.ui.navivoice.model.VoiceTaskEvent;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.baidu.navisdk.ui.routeguide.control.OperableNotifyControl;
import com.baidu.navisdk.ui.routeguide.control.RouteGuideDialogControl;
import com.baidu.navisdk.ui.util.ImageUtils;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.voice.model.VoiceDataStatus;
import com.baidu.navisdk.ui.voice.model.VoiceInfo;
import com.baidu.navisdk.ui.voice.model.YueChineseTTs;
import com.baidu.navisdk.util.common.BitUtils;
import com.baidu.navisdk.util.common.DistanceFormatter;
import com.baidu.navisdk.util.common.FileUtils;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.StorageUtils;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.statistic.core.StatCore;
import com.baidu.navisdk.util.statistic.userop.UserOpStat;
import com.baidu.navisdk.util.worker.CallbackWorkerTask;
import com.baidu.navisdk.util.worker.TaskPriority;
import com.baidu.navisdk.util.worker.WorkerCenter;
import com.baidu.navisdk.util.worker.WorkerTask;
import com.baidu.navisdk.util.worker.loop.LoopMessageHandler;
import com.baidu.navisdk.vi.LoopRegistry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements VoiceListener. Most public entry points delegate either to VoiceControl for download
 * bookkeeping or to the switch pipeline built around currentVoiceData. The listener lists and the
 * waiting queue are a plain ArrayList and LinkedList with no locking.
 */
public final class VoiceManager implements VoiceListener {

    // 实时维护语音包使用数据
    public VoiceSwitchData currentVoiceData = new VoiceSwitchData();

    // tts能力接口
    public TTSFuncCallback ttsFuncCallback = null;

    // 分享监听
    public VoiceShareListener voiceShareListener = null;

    // 页面展示接口
    public VoicePresenter voicePresenter = null;

    // 语音包事件分发
    public List<VoiceEventListener> voiceDataListeners = new ArrayList<>();

    // 切换语音状态分发
    public List<VoiceStatusListener> voiceStatusListeners = new ArrayList<>();

    // 待分享的语音包taskId
    public String sharedVoiceTaskId;

    // 默认语音包来源
    public String defaultSource = "navi";

    // 切换等待队列
    public Queue<String> waitingSwitchIdQueue = new LinkedList<>();

    // 各种控制逻辑
    public VoiceControl voiceControl;

    // 当前是否为全局(中英文)语音切换
    public boolean globalVoiceSwitching = false;

    // 语音包推荐配置
    public VoiceRecommendModel voiceRecommendModel;

    /**
     * Set by checkSwitchDefaultVoiceForMemory when it drops the global voice and cleared by
     * resetDefaultVoiceForMemory. It keeps the drop from happening twice in a row and tells the
     * reset whether there is anything to restore.
     */
    public boolean isSwitchDefaultVoiceForMemory = false;
    
    /**
     * Receives native download messages through LoopRegistry, which the constructor registers it
     * with. careAbout lists the message codes to deliver, and onMessage maps them to VoiceControl
     * calls for the task that VoiceControl reports as currently downloading.
     */
    public MessageObserver downloadMessageHandler = new LoopMessageHandler("VoiceDownloadManager") {

        // Only codes registered here reach onMessage, so a case added to the switch below without
        // a matching observe call would never run.
        @Override
        public void careAbout() {
            observe(4164);
            observe(4165);
            observe(4167);
            observe(4166);
            observe(4163);
            observe(4176);
            observe(4177);
            observe(4178);
            observe(4183);
        }

        @Override
        public void onMessage(final Message msg) {
            // Read before the switch, so the dispatching branches report status for the task that
            // was downloading when the message arrived.
            final String id = voiceControl.getCurrentDownTaskId();
            switch (msg.what) {
                case 4177: {
                    LogUtil.e("voice_page-BNVoiceManager", "Voice BuildTTS arg1 = " + msg.arg1);
                    break;
                }
                // An arg1 of zero counts as success. The result goes to a pending share if
                // requestVoiceInfo left one, and otherwise to VoiceControl.
                case 4183: {
                    LogUtil.e("voice_page-BNVoiceManager", "Voice NewTaskInfo arg1 = " + msg.arg1);
                    handleVoiceInfoResult(msg.arg1 == 0);
                    break;
                }
                case 4166: {
                    // arg2 carries the total size. applyVoiceIndex rejects a negative size and
                    // otherwise needs enough storage; if it fails, error 259 is reported instead
                    // of a start.
                    int totalSize = msg.arg2;
                    LogUtil.e("voice_page-BNVoiceManager", "down handleMessage start totalSize = " + totalSize);
                    if (!applyVoiceIndex(totalSize)) {
                        voiceControl.notifyDownloadError(259);
                    } else {
                        voiceControl.onDownloadStart(totalSize);
                    }
                    break;
                }
                // The failure and md5 branches send their own error notification first, then
                // dispatch status 3 with -1 for both numeric arguments.
                case 4164: {
                    LogUtil.e("voice_page-BNVoiceManager", "down handleMessage failed ");
                    voiceControl.notifyDownloadError(263);
                    voiceControl.dispatchDownloadStatus(3, -1, -1, id);
                    break;
                }
                case 4167: {
                    LogUtil.e("voice_page-BNVoiceManager", "down handleMessage md5error ");
                    voiceControl.notifyMd5Error(18);
                    voiceControl.dispatchDownloadStatus(3, -1, -1, id);
                    break;
                }
                // onDownloadFinished runs before status 4 is dispatched for the same id.
                case 4165: {
                    LogUtil.e("voice_page-BNVoiceManager", "down handleMessage finish ");
                    voiceControl.onDownloadFinished();
                    voiceControl.dispatchDownloadStatus(4, -1, -1, id);
                    break;
                }
                case 4163: {
                    // Progress messages carry the downloaded size in arg2, not arg1.
                    int value = msg.arg2;
                    LogUtil.e("voice_page-BNVoiceManager", "down handleMessage update downloadsize = " + value);
                    voiceControl.updateDownloadSize(value);
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * Maps NetworkChangeEvent types to VoiceControl notifications. Type 0 sends status 261, and
     * type 1 sends 262 as both a status and an error. Types 2, 3 and any other type are ignored,
     * and so is any message that is not a NetworkChangeEvent.
     */
    public MessageCenter.MessageListener networkChangeListener = new MessageCenter.MessageListener() {
        @Override
        public void onEvent(final Object message) {
            if (message instanceof NetworkChangeEvent) {
                NetworkChangeEvent event = (NetworkChangeEvent) message;
                final int type = event.type;
                LogUtil.e("voice_page", "NetworkChangeEvent-> " + type);
                switch (type) {
                    case 0:
                        voiceControl.notifyNetworkStatus(261);
                        break;
                    case 2:
                    case 3:
                        break;
                    case 1:
                        voiceControl.notifyNetworkStatus(262);
                        voiceControl.notifyNetworkError(262);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * VoiceControl is built, with this manager as its owner, before either handler is registered,
     * because both handlers use voiceControl as soon as a message arrives.
     */
    public VoiceManager() {
        super();
        voiceControl = new VoiceControl(this);
        LoopRegistry.register(downloadMessageHandler);
        MessageCenter.getInstance().register(networkChangeListener,
                NetworkChangeEvent.class, new Class[0]);
    }

    /******************************************
     ****************  语音包事件分发相关 ****************
     ******************************************/
    // 添加语音包事件监听
    @Override
    public void addVoiceDataListener(VoiceEventListener l) {
        // Duplicates are skipped, so a listener added twice is stored once. Unlike
        // addVoiceStatusListener, this method does not filter out null.
        if (voiceDataListeners != null) {
            if (voiceDataListeners.contains(l)) {
                return;
            }
            voiceDataListeners.add(l);
        }
    }

    // 删除语音包事件监听
    @Override
    public void removeVoiceDataListener(VoiceEventListener l) {
        if (voiceDataListeners != null) {
            voiceDataListeners.remove(l);
        }
    }

    // 把切换请求交给tts能力接口
    private boolean dispatchVoiceDataSwitch(boolean sync, VoiceSwitchData voiceData) {
        // With no TTS callback installed, every switch request fails with false. sync selects
        // onVoiceDataSwitchSync, otherwise onVoiceDataSwitch is used, and the callback's boolean
        // becomes the caller's result.
        if (ttsFuncCallback != null) {
            if (sync) {
                return ttsFuncCallback.onVoiceDataSwitchSync(voiceData);
            } else {
                return ttsFuncCallback.onVoiceDataSwitch(voiceData);
            }
        } else {
            return false;
        }
    }

    // 添加语音状态改变监听
    @Override
    public void addVoiceStatusListener(VoiceStatusListener l) {
        // Null is rejected and duplicates are skipped, so each listener appears at most once in
        // voiceStatusListeners.
        if (l == null) {
            return;
        }
        if (!voiceStatusListeners.contains(l)) {
            voiceStatusListeners.add(l);
        }
    }

    // 删除语音状态改变监听
    @Override
    public void removeVoiceStatusListener(VoiceStatusListener l) {
        voiceStatusListeners.remove(l);
    }

    // 语音状态任务开始
    private void notifySwitchStart(String taskId) {
        // Iterates by index and re-reads the size on each round, so a listener added during a
        // callback is also called in this pass.
        if (!voiceStatusListeners.isEmpty()) {
            for (int i = 0; i < voiceStatusListeners.size(); i++) {
                voiceStatusListeners.get(i).onSwitchStart(taskId);
            }
        }
    }

    // 语音状态任务切换结果
    private void notifyVoiceStatusChanged(String taskId, boolean result) {
        // Called from handleVoiceDataSwitchResult before any setting is stored, with the task id
        // taken from currentVoiceData.
        if (!voiceStatusListeners.isEmpty()) {
            for (int i = 0; i < voiceStatusListeners.size(); i++) {
                voiceStatusListeners.get(i).onVoiceStatusChanged(taskId, result);
            }
        }
    }

    /******************************************
     ****************  下载管理相关 ****************
     ******************************************/
    // 是否正在下载该语音
    @Override
    public boolean isVoiceDownloading(String taskId) {
        return voiceControl.isDownloading(taskId);
    }

    // 开始下载该语音
    @Override
    public boolean downloadVoice(String taskId, String source) {
        // The download stat is recorded with the caller's source before VoiceControl is asked to
        // start, so it is recorded even when the request fails.
        reportVoiceStat("voice_download", source);
        return voiceControl.requestDownload(taskId, source);
    }

    // 重试下载
    @Override
    public void retryVoiceDownload(String taskId) {
        // Records the retry op stat keyed by taskId, then lets VoiceControl restart that task.
        UserOpStat.getInstance().record("3.12.3.7", null, taskId, null);
        voiceControl.retryDownload(taskId);
    }

    // 添加下载回调
    @Override
    public void addVoiceDataCallback(VoiceDataCallback callback) {
        voiceControl.addCallback(callback);
    }

    // 删除下载回调
    @Override
    public void removeVoiceDataCallback(VoiceDataCallback callback) {
        voiceControl.removeCallback(callback);
    }

    // 处理下载event消息，需要在app层进行下载事件分发
    public void handleVoiceDownEvent(String taskId, int status, int progress) {
        // Entry point for download events forwarded by the app layer. Status 4, which
        // getDownloadBean also treats as finished, is the only status that can lead to a switch;
        // every other status is reposted unchanged as a VoiceTaskEvent.
        LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDownEvent-> taskId: " + taskId
                + ", status: " + status
                + ", progress: " + progress);
        // Ids starting with 3- or 20-, or with VoiceConstants.voicePrefix when that prefix is
        // non-empty, are dropped before any event is posted.
        if (taskId != null && (taskId.startsWith("3-") || taskId.startsWith("20-") ||
                (!TextUtils.isEmpty(VoiceConstants.voicePrefix) && taskId.startsWith(VoiceConstants.voicePrefix)))
        ) {
            return;
        }
        if (taskId != null) {
            if (status == 4) {
                // A finished cloud-default package is only announced, not switched to. The id is
                // reset to INVALID so it no longer silences tips, and a later
                // handleCloudDefaultVoice call that finds the package downloaded performs the
                // switch.
                if (taskId.equals(VoiceConstants.cloudDefaultTaskId)) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDownEvent" +
                                " 云端配置默认的语音包不自动切换，下次启动app初始化的时候才切换");
                    }
                    VoiceConstants.cloudDefaultTaskId = "INVALID";
                    MessageCenter.getInstance().post(new VoiceTaskEvent(taskId,
                            4, progress));
                } else {
                    // 粤语包需要先解压
                    if ("2-204082".equals(taskId)) {
                        if (LogUtil.LOGGABLE) {
                            LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDownEvent" +
                                    " 粤语包先解压");
                        }
                        handleYueChineseVoice(taskId, status, progress);
                        MessageCenter.getInstance().post(new VoiceTaskEvent(taskId,
                                4, progress));
                        MessageCenter.getInstance().post(new VoiceTaskEvent(taskId,
                                16, progress));
                    } else if ("2-207545".equals(taskId)) {
                        if (LogUtil.LOGGABLE) {
                            LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDownEvent" +
                                    " 普通话个性化语音包下载成功");
                        }
                        // This package is only reported as downloaded, not switched to.
                        // setNormalVoiceData uses it as the secondary path of the default voice.
                        MessageCenter.getInstance().post(new VoiceTaskEvent(taskId,
                                4, progress));
                    } else {
                        // For every other package the order is: post 4, request the switch, then
                        // post 16. Event 16 therefore follows the switch request, not its result.
                        MessageCenter.getInstance().post(new VoiceTaskEvent(taskId,
                                4, progress));
                        switchVoiceTask(taskId);
                        MessageCenter.getInstance().post(new VoiceTaskEvent(taskId,
                                16, progress));
                    }
                }
            } else {
                // An interrupted (status 2) download of the cloud-default package clears
                // cloudDefaultTaskId. A later switch to that id then shows its tip normally.
                if (status == 2
                        && taskId.equals(VoiceConstants.cloudDefaultTaskId)) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDownEvent" +
                                " 下载云端配置静默切换的语音包时如果发生中断");
                    }
                    VoiceConstants.cloudDefaultTaskId = "INVALID";
                }
                MessageCenter.getInstance().post(new VoiceTaskEvent(taskId, status,
                        progress));
            }
        }
    }

    // 设置tts能力接口
    public void setTTSFuncCallback(TTSFuncCallback callback) {
        // Until a callback is set, switchVoice, dispatchVoiceDataSwitch and hasGlobalVoice report
        // failure, and setSpecVoiceTaskIdWithSampleRate falls back to the plain task-id call.
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "setTTSFuncListener,listener:" + callback);
        }
        ttsFuncCallback = callback;
    }

    /******************************************
     **************** 页面展示相关 ****************
     ******************************************/
    @Override
    public DownloadBean getDownloadBean(String taskId) {
        DownloadBean bean = new DownloadBean();

        // The built-in default voice has no download record and is always reported as finished at
        // 100 percent.
        if (TextUtils.equals(taskId, "putonghua99")) {
            bean.setProgress(100);
            bean.setStatus(4);
            return bean;
        }

        // Any status other than downloading or finished leaves the bean at its default values.
        VoiceDataStatus voiceDataStatus = voiceControl.getVoiceDataStatus(taskId);
        int type = voiceControl.getVoiceType(taskId);
        int status = voiceDataStatus.status;
        if (status == VoiceDataStatus.VOICE_DATA_DOWN_DOWNING) {
            int totalSize = (int) voiceDataStatus.unTotalSize;
            int size = (int) voiceDataStatus.unDwonloadSize;
            // Progress is size divided by total as a truncated percentage: 5,000,000 of 20,000,000
            // gives 25. A zero total leaves progress at its default instead of dividing by zero,
            // and both long values are cast to int first.
            if (totalSize != 0) {
                bean.setProgress((int) (size / ((double) totalSize) * 100));
            }

            // A VoiceControl type of 1 maps to bean status 1, and any other type maps to 2.
            if (type == 1) {
                // 正在下载
                bean.setStatus(1);
            } else {
                // 正在下载
                bean.setStatus(2);
            }
        } else if (status == VoiceDataStatus.VOICE_DATA_DOWN_END) {
            // 下载完成
            bean.setStatus(4);
            bean.setProgress(100);
        }

        return bean;
    }

    @Override
    public List<String> getVoiceTaskIds() {
        return voiceControl.getVoiceTaskIds();
    }

    @Override
    public boolean isVoiceDownloaded(String taskId) {
        VoiceDataStatus voiceDataStatus = new VoiceDataStatus();
        // A package counts as downloaded only when the native query returns true and reports
        // VOICE_DATA_DOWN_END. A failed query or any other status gives false.
        boolean ret = JNIVoicePersonalityControl.sInstance.isTaskDowned(taskId,
                voiceDataStatus);
        if (ret && voiceDataStatus.status == VoiceDataStatus.VOICE_DATA_DOWN_END) {
            return true;
        }
        return false;
    }

    @Override
    public List<VoiceItemDataBean> getVoiceItems() {
        return voiceControl.getVoiceItems();
    }

    @Override
    public VoiceItemDataBean getDefaultVoiceItem() {
        // A new item is built on every call with a fixed name, id, sample audio, description and
        // size, and it is marked downloaded at 100 percent.
        VoiceItemDataBean item = new VoiceItemDataBean();
        item.setName(JarUtils.getResources().getString(R.string.nsdk_string_voice_normal_new));
        item.setId("putonghua99");
        item.getAudition().setMp3("http://voice.example/base/online/20190822171212/089.mp3");
        item.setDescription("我是灵灵，很荣幸为您导航");
        item.setSize(22544384);
        item.getDownload().setStatus(4);
        item.getDownload().setProgress(100);
        return item;
    }

    /******************************************
     **************** 语音包切换 ****************
     ******************************************/
    // 切换到指定的语音包id
    @Override
    public boolean switchVoiceTask(String taskId) {
        LogUtil.e("voice_page-BNVoiceManager", "switchVoice taskId = " + taskId);
        // Clearing globalVoiceSwitching marks this as a package switch, so isVoiceSwitchAllowed
        // does not silence its tip for that reason. The switch is requested asynchronously with
        // isSwitchGlobalVoice set to true.
        globalVoiceSwitching = false;
        return switchVoice(true, taskId, false);
    }

    // 以导航来源下载指定的语音包
    @Override
    public boolean switchToVoice(String taskId) {
        // Only starts a download with source navi and returns that result. The switch happens
        // later, when handleVoiceDownEvent gets status 4 for an id that it neither filters nor
        // treats specially.
        return downloadVoice(taskId, "navi");
    }

    // 切换中英文
    public boolean switchGlobalVoice(boolean isSwitchGlobalVoice, boolean isSync) {
        LogUtil.e("voice_page-BNVoiceManager", "switchGlobalVoice switchGlobal = "
                + isSwitchGlobalVoice + ", isSync=" + isSync);
        // Switches between the plain default and the default with global voice without changing
        // the package id. Setting this flag lets isVoiceSwitchAllowed silence the result tip when
        // the id is empty or the default.
        globalVoiceSwitching = true;
        setNormalVoiceData(isSwitchGlobalVoice);
        return dispatchVoiceDataSwitch(isSync, currentVoiceData);
    }

    private boolean switchVoice(boolean isSwitchGlobalVoice, String taskId, boolean isSync) {
        LogUtil.e("voice_page-BNVoiceManager", "switchVoice taskId = " + taskId);
        // The op stat pairs the requested id with the currently stored one. Usage is reported
        // before any check, so both are recorded even when the switch is refused.
        UserOpStat.getInstance().record("5.2", taskId, getCurrentVoiceTaskId(), null);
        // op点,语音包使用
        reportVoiceUsage("voice_usage");
        TTSFuncCallback callback = ttsFuncCallback;
        if (callback == null) {
            LogUtil.e("voice_page-BNVoiceManager", "switchVoice fail listener is null");
            return false;
        }
        // When the TTS side refuses a switch, the id is queued unless it is already queued or
        // already current. handleVoiceDataSwitchResult later retries the head of the queue.
        if (!callback.isCanSwitchVoice()) {
            LogUtil.e("voice_page-BNVoiceManager", "switchVoice fail can not switch, return ");
            // 暂时不能切换时放入等待队列
            if (!waitingSwitchIdQueue.contains(taskId) && !TextUtils.equals(currentVoiceData.taskId, taskId)) {
                LogUtil.e("voice_page-BNVoiceManager", "add to waitingList");
                waitingSwitchIdQueue.add(taskId);
            }
            return false;
        }
        // Queued ids go first: the head is polled and switched now, and the requested id moves to
        // the tail. Example: with queue [A], a request for B leaves [B] and switches A. When A's
        // result arrives, B is peeked and requested again; polling B then does not requeue it,
        // because it equals the request.
        if (!waitingSwitchIdQueue.isEmpty()) {
            // 先切换等待队列中的第一个，当前的排到队尾
            String firstTaskId = waitingSwitchIdQueue.poll();
            LogUtil.e("voice_page-BNVoiceManager",
                    "switchVoice mWaitingSwitchIdList is not empty,add to List and poll the first to switch, first taskId is "
                    + firstTaskId);
            if (!TextUtils.equals(firstTaskId, taskId)) {
                waitingSwitchIdQueue.add(taskId);
            }
            taskId = firstTaskId;
        }
        // Listeners are told about the id actually being switched, which may be the dequeued one
        // rather than the argument.
        notifySwitchStart(taskId);
        if (taskId != null && !TextUtils.equals(taskId, "putonghua99")) {
            // 判断语音资源文件路径
            String path = CurrentVoiceHolder.getInstance().getVoicePath(taskId, true);
            // mainPath and taskId are written before the emptiness check. On failure,
            // handleVoiceDataSwitchResult therefore reports this id with success false.
            currentVoiceData.mainPath = path;
            currentVoiceData.taskId = taskId;
            if (DistanceFormatter.isEmpty(path)) {
                handleVoiceDataSwitchResult(false);
                return false;
            }
            // This id is dispatched as type 1 with only mainPath and taskId set here. Other fields
            // of currentVoiceData keep whatever the previous switch left.
            if ("9999".equals(taskId)) {
                LogUtil.e("voice_page-BNVoiceManager", "switchVoice maidou ");
                currentVoiceData.type = 1;
                return dispatchVoiceDataSwitch(isSync, currentVoiceData);
            }
            // && binds tighter than ||, so this branch covers 2- ids other than 2-204082, plus
            // every 4- id. With no sub path the type is 3, except for 2-159740. With a sub path
            // the type is 4 only if the cloud mixIds string contains the id as a substring, and 3
            // otherwise.
            if ("2-".equals(taskId.substring(0, 2)) && !"2-204082".equals(taskId) || taskId.startsWith("4-")) {
                currentVoiceData.subPath = CurrentVoiceHolder.getInstance().getVoicePath(taskId, false);
                if (TextUtils.isEmpty(currentVoiceData.subPath) && !"2-159740".equals(currentVoiceData.taskId)) {
                    currentVoiceData.type = 3;
                } else {
                    String mixIds = CloudConfigManager.getInstance().config.mixIds;
                    if (mixIds != null && mixIds.contains(taskId)) {
                        // 混合引擎
                        currentVoiceData.type = 4;
                    } else {
                        LogUtil.e("voice_page-BNVoiceManager", "clound closed mixIds:" + mixIds);
                        currentVoiceData.type = 3;
                    }
                    // For 2-159740, a missing sub path is replaced by a fixed relative path before
                    // dispatch.
                    if ("2-159740".equals(currentVoiceData.taskId)) {
                        if (currentVoiceData.subPath == null) {
                            currentVoiceData.subPath = "/BaiduMap/baiduvoicedata/1-00001.dat.tmp";
                        }
                    }
                }
                return dispatchVoiceDataSwitch(isSync, currentVoiceData);
            }
            // 粤语包处理
            if ("2-204082".equals(taskId)) {
                return switchYueChineseVoice(taskId, isSync);
            }
            // Any id that reaches this point, such as one without a 2- or 4- prefix, is dispatched
            // as type 2 with only mainPath and taskId set here.
            currentVoiceData.type = 2;
            return dispatchVoiceDataSwitch(isSync, currentVoiceData);
        }
        LogUtil.e("voice_page-BNVoiceManager", "switchVoice normal");
        // A null id or the default id ends here. setNormalVoiceData writes the default
        // description, which is type 0, or type 4 when the 2-207545 sub path is available.
        setNormalVoiceData(isSwitchGlobalVoice);
        return dispatchVoiceDataSwitch(isSync, currentVoiceData);
    }

    @Override
    public void clearSharedVoiceTaskId() {
        // Clears a pending share, so the next voice-info result goes to VoiceControl instead.
        sharedVoiceTaskId = null;
    }

    @Override
    public VoiceInfo requestVoiceInfo(String taskId) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "requestVoiceInfoAndShared-> taskId: " + taskId);
        }
        // Cached info is shared at once. Otherwise the id is kept in sharedVoiceTaskId, null is
        // returned, and the share happens in handleVoiceInfoResult when the info message arrives.
        VoiceInfo voiceInfo = CurrentVoiceHolder.getInstance().fetchVoiceInfo(taskId);
        if (voiceInfo != null) {
            shareVoice(voiceInfo);
            sharedVoiceTaskId = null;
        } else {
            sharedVoiceTaskId = taskId;
        }
        return voiceInfo;
    }

    // 处理语音信息请求结果的处理
    private void handleVoiceInfoResult(boolean success) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "handleVoiceInfoResult-> success= "
                    + success + ", mSharedVoiceTaskId= " + sharedVoiceTaskId
                    + ", CurrentDownTaskId= " + voiceControl.getCurrentDownTaskId());
        }
        // A pending share takes the result. success is lowered to false when the holder still has
        // no info, a VoiceInfoResultEvent is posted either way, and the pending id is cleared.
        // With no pending share, the result goes to VoiceControl.
        if (!DistanceFormatter.isEmpty(sharedVoiceTaskId)) {
            if (success) {
                VoiceInfo info = CurrentVoiceHolder.getInstance().getVoiceInfo(sharedVoiceTaskId);
                if (info != null) {
                    shareVoice(info);
                } else {
                    success = false;
                }
            }
            MessageCenter.getInstance().post(new VoiceInfoResultEvent(success));
            sharedVoiceTaskId = null;
        } else {
            voiceControl.notifyVoiceInfoResult(success);
        }
    }

    /** 获取当前语音包TaskId. */
    public String getCurrentVoiceTaskId() {
        // Derived from the stored personality: 0 gives the default id, 1 gives 9999, and any other
        // value returns the stored task id. For example, personality 3 with stored id 2-x returns
        // 2-x.
        int type = BNSettingManager.getVoicePersonality();
        if (type == 0) {
            // 默认语音
            return "putonghua99";
        }
        if (type == 1) {
            return "9999";
        }
        return BNSettingManager.getVoiceTaskId();
    }

    public boolean isDefaultVoice() {
        String currentUsedTTSId = getCurrentVoiceTaskId();
        // An empty id also counts as the default, for example personality 2 with no stored task
        // id.
        return (TextUtils.isEmpty(currentUsedTTSId)
                || currentUsedTTSId.equals("putonghua99"));
    }

    /** 智能导航播报自动更新设置. */
    @Override
    public void setVoiceAutoUpdate(boolean isAutoSwitch) {
        // Stores the flag, then passes the same flag to the native control.
        BNSettingManager.setIsVoiceAutoUpdate(isAutoSwitch);
        JNIVoicePersonalityControl.sInstance.triggerUpdateVoiceData(isAutoSwitch);
    }

    /** 准备粤语包信息，失败返回null. */
    private VoiceSwitchData prepareYueChineseVoice(String taskId,
                                                   VoiceSwitchData voiceData) {
        // 查看目录是否存在
        String path = CurrentVoiceHolder.getInstance().getVoicePath(taskId, true);

        // The package path must be non-empty, and its parent directory must exist and contain a
        // tts_cant directory. Otherwise null is returned and voiceData is left untouched.
        if (DistanceFormatter.isEmpty(path)) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "switchYueChineseVoice-> path = null!");
            }
            return null;
        }

        int index = path.lastIndexOf("/");
        String tmp = path.substring(0, index);
        File file = new File(tmp);
        if (!file.exists()) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager",
                        "switchYueChineseVoice-> 粤语包文件夹不存在");
            }
            return null;
        }

        File cantFile = new File(file, "tts_cant");
        if (!cantFile.exists()) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "switchYueChineseVoice-> 粤语包文件不存在");
            }
            return null;
        }

        File[] files = cantFile.listFiles();
        String textPath = "";
        String speechPath = "";
        // A file whose name contains text sets textPath, and one whose name contains speech sets
        // speechPath. When several files match, the last one listed wins, and a kind with no match
        // stays an empty string.
        for (int i = 0; i < files.length; i++) {
            File dataFile = files[i];
            if (dataFile != null && dataFile.exists()) {
                String fileName = dataFile.getName();
                if (fileName.contains("text")) {
                    textPath = dataFile.getAbsolutePath();
                } else if (fileName.contains("speech")) {
                    speechPath = dataFile.getAbsolutePath();
                }
            }
        }

        // Fields are filled only after every check passes, and the same voiceData object is
        // returned, so callers only test the result for null.
        voiceData.mainPath = path;
        voiceData.textPath = textPath;
        voiceData.speechPath = speechPath;
        voiceData.taskId = taskId;
        voiceData.type = 5;
        return voiceData;
    }

    private boolean switchYueChineseVoice(String taskId, boolean isSync) {
        LogUtil.e("voice_page-BNVoiceManager", "switchYueChineseVoice taskId = " + taskId);
        // Unlike switchVoice, this records the op stat against the stored task id rather than
        // getCurrentVoiceTaskId.
        UserOpStat.getInstance().record("5.2", taskId, BNSettingManager.getVoiceTaskId(), null);
        // A null id dispatches a bare default description (type 0, no paths, no task id) instead
        // of calling setNormalVoiceData.
        if (taskId == null) {
            LogUtil.e("voice_page-BNVoiceManager", "switchYueChineseVoice normal");
            VoiceSwitchData normalvoicedata = currentVoiceData;
            normalvoicedata.taskId = null;
            normalvoicedata.type = 0;
            normalvoicedata.mainPath = null;
            normalvoicedata.subPath = null;
            return dispatchVoiceDataSwitch(isSync, normalvoicedata);
        }

        // When preparation fails, nothing is dispatched and false is returned.
        if (prepareYueChineseVoice(taskId, currentVoiceData) != null) {
            return dispatchVoiceDataSwitch(isSync, currentVoiceData);
        }

        return false;
    }

    @Override
    public void reportVoiceUsage(String from) {
        // Usage is always reported with source navi.
        reportVoiceStat(from, "navi");
    }

    @Override
    public void dismissVoicePresenter() {
        // Read once into a local, so the null check and the dismiss call see the same presenter.
        VoicePresenter presenter = voicePresenter;
        if (presenter != null) {
            presenter.dismiss();
        }
    }

    /**
     * Re-evaluates a stored 2- package. It becomes the mixed engine (type 4) when mixIds contains
     * the id and onLoadCustom accepts it, and otherwise type 3 when onFreeCustom accepts it.
     * Default voices and ids with other prefixes are left alone.
     */
    public void checkCombineVoice() {
        String id = getCurrentVoiceTaskId();
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "checkCombineVoice-> curId=" + id);
        }

        if (isDefaultVoice()) {
            return;
        }

        if (!"2-".equals(id.substring(0, 2))) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "checkCombineVoice->"
                        + " !BNVoiceParams.FULL_DOSE_TASK_ID");
            }
            return;
        }

        String mixIds = CloudConfigManager.getInstance().config.mixIds;
        TTSFuncCallback ttsFunc = ttsFuncCallback;
        // Uses the same substring test as switchVoice. On success the mixed type is stored and the
        // route guider gets the id with its sample rate; a refused load changes no setting.
        if (mixIds != null && mixIds.contains(id)) {
            // 混合引擎
            currentVoiceData.taskId = id;
            currentVoiceData.subPath = CurrentVoiceHolder.getInstance().getVoicePath(id, false);
            if (currentVoiceData.subPath == null && "2-159740".equals(currentVoiceData.taskId)) {
                currentVoiceData.subPath = "/BaiduMap/baiduvoicedata/1-00001.dat.tmp";
            }
            if (currentVoiceData.subPath != null && (ttsFunc != null)
                    && ttsFunc.onLoadCustom(currentVoiceData)) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager",
                            "checkCombineVoice-> setVoicePersonality: MIX");
                }
                currentVoiceData.type = 4;
                BNSettingManager.setVoicePersonality(4);
                setSpecVoiceTaskIdWithSampleRate(id, currentVoiceData);
            }
        } else {
            // The non-mixed path updates only subPath before calling onFreeCustom; taskId in
            // currentVoiceData is not set here.
            currentVoiceData.subPath = CurrentVoiceHolder.getInstance().getVoicePath(id, false);
            if ((ttsFunc != null) && ttsFunc.onFreeCustom(currentVoiceData)) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager", "checkCombineVoice-> "
                            + "setVoicePersonality: FullDose");
                }
                currentVoiceData.type = 3;
                BNSettingManager.setVoicePersonality(3);
            }
        }
    }

    private void shareVoice(VoiceInfo info) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "shareVoice-> voiceInfo: "
                    + (info == null ? "null" : info.toString()));
        }
        // Usage is reported as voice_share before the list is built. Sharing needs both a non-null
        // list and an installed voiceShareListener.
        reportVoiceUsage("voice_share");
        // 分享
        ArrayList<VoiceShareItem> shareList =
                CurrentVoiceHolder.getInstance().buildShareList(info);
        if (shareList != null && voiceShareListener != null) {
            voiceShareListener.share(shareList);
        }
    }

    @Override
    public void reportVoiceStat(String action, String source) {
        // Every stat carries the current vehicle id along with the action and source.
        StatCore.getInstance().record(action, source,
                VehicleManager.getInstance().getVehicleId());
    }

    private void setNormalVoiceData(boolean isSwitchGlobalVoice) {
        // Describes the default voice: type 0, id putonghua99 and no main path. When the 2-207545
        // package is downloaded, it becomes type 4 with that package as its sub path; otherwise
        // subPath is cleared.
        currentVoiceData.type = 0;
        currentVoiceData.taskId = "putonghua99";
        currentVoiceData.isSupportGlobalVoice = isSwitchGlobalVoice;
        currentVoiceData.mainPath = null;
        boolean isDownloadNewPutonghuaPersonaliseVoice =
                CurrentVoiceHolder.getInstance().isVoiceDownloaded("2-207545");
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "setNormalVoiceData() --> " +
                    "isSwitchGlobalVoice = " + isSwitchGlobalVoice +
                    " isDownloadNewPuTongHuaPersonaliseVoice = " + isDownloadNewPutonghuaPersonaliseVoice);
        }

        if (isDownloadNewPutonghuaPersonaliseVoice) {
            currentVoiceData.type = 4;
            currentVoiceData.subPath = CurrentVoiceHolder.getInstance().getVoicePath("2-207545", false);
        } else {
            currentVoiceData.subPath = null;
        }
    }

    public boolean checkHasNewVoice() {
        // A positive result records an op stat and sets the new tag on the voice and more buttons.
        // A later negative check does not clear those tags here.
        boolean hasNewVoice = VoiceUpdateChecker.hasNewVoice(
                VoiceUpdateChecker.getLocalVoices());
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "checkHasNewVoice-> hasNewVoice= " + hasNewVoice);
        }

        if (hasNewVoice) {
            UserOpStat.getInstance().record("3.12.1.7", "1", null, null);

            BNCommSettingManager.getInstance().setVoiceBtnNeedNewTag(true);
            BNCommSettingManager.getInstance().setMoreBtnNeedNewTag(true);
        }
        return hasNewVoice;
    }

    public void setSpecVoiceTaskIdWithSampleRate(String taskId, @NonNull VoiceSwitchData voiceData) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "setSpecVoiceTaskIdWithSampleRate() --> " +
                    "taskId = " + taskId + " voiceData = " + voiceData);
        }
        // For the default id, the route guider is given 2-207545 instead when a sub path is set
        // and a personalised address is stored. This matches the type-4 default built by
        // setNormalVoiceData.
        if ("putonghua99".equals(taskId)) {
            String customVoiceDataPath = BNSettingManager.getCurPuTongHuaPersonaliseTaskAddress();
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "setSpecVoiceTaskIdWithSampleRate() --> " +
                        "customVoiceDataPath = " + customVoiceDataPath);
            }
            if (!TextUtils.isEmpty(voiceData.subPath) && !TextUtils.isEmpty(customVoiceDataPath)) {
                taskId = "2-207545";
            }
        }
        // Without spec voice support, the id (or 0 when null) is sent with a flag that is true
        // only for type 4, and no sample rate is looked up.
        if (!FrameworkAccount.isSpecVoiceSupported()) {
            if (voiceData.type == 4) {
                BNRouteGuider.getInstance().setSpecVoiceTaskId(taskId == null ? "0" : taskId, true);
            } else {
                BNRouteGuider.getInstance().setSpecVoiceTaskId(taskId == null ? "0" : taskId, false);
            }
            return;
        }
        boolean isSole = false;
        long sampleRate = -1;
        if (ttsFuncCallback != null) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "setSpecVoiceTaskIdWithSampleRate,voiceData.type:" + voiceData.type);
            }
            // The sample rate comes from a different file for each type: the speech data for type
            // 5, the sub path for mixed type 4 (which also sets isSole), the TTS default path for
            // type 0, and mainPath for every other type.
            switch (voiceData.type) {
                case 5: {
                    // A type-5 description may arrive without speechPath, so it is prepared here.
                    // If speechPath is still empty, the route guider is not told anything.
                    if (TextUtils.isEmpty(voiceData.speechPath)) {
                        prepareYueChineseVoice(taskId, voiceData);
                    }
                    if (TextUtils.isEmpty(voiceData.speechPath)) {
                        // 获取不到粤语包的采样率
                        return;
                    }
                    sampleRate = ttsFuncCallback.getSpeechSampleRate(voiceData.speechPath);
                    break;
                }
                case 4: {
                    isSole = true;
                    sampleRate = ttsFuncCallback.getDomainSampleRate(voiceData.subPath);
                    break;
                }
                case 0: {
                    String defaultPath = ttsFuncCallback.getNormalVoicePath();
                    // With no default path, nothing is sent to the route guider.
                    if (TextUtils.isEmpty(defaultPath)) {
                        return;
                    }
                    sampleRate = ttsFuncCallback.getSpeechSampleRate(defaultPath);
                    break;
                }
                default: {
                    sampleRate = ttsFuncCallback.getSpeechSampleRate(voiceData.mainPath);
                    break;
                }
            }
        } else {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "setSpecVoiceTaskIdWithSampleRate,mTTSFuncCallback is null");
            }
        }

        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "setSpecVoiceTaskIdWithSampleRate(), taskId="
                    + taskId + ", voiceData=" + voiceData + ", sampleRate=" + sampleRate);
        }
        // 16000 maps to rate mode 0 and 24000 to mode 1. Any other value, including -1 when no
        // callback is installed, falls back to setSpecVoiceTaskId without a rate. Example: type 4
        // with a 24000 sub path sends (id, true, 1).
        if (sampleRate == 16000) {
            BNRouteGuider.getInstance().setSpecVoiceTaskIdWithSampleRate(taskId == null  ? "0" : taskId,
                    isSole, 0);
        } else if (sampleRate == 24000) {
            BNRouteGuider.getInstance().setSpecVoiceTaskIdWithSampleRate(taskId == null ? "0" : taskId,
                    isSole, 1);
        } else {
            BNRouteGuider.getInstance().setSpecVoiceTaskId(taskId == null  ? "0" : taskId, isSole);
        }
    }

    /**
     * Applies a cloud-configured default package, but only while the user is on the default voice.
     * A new id resets the stored switched and notification flags, and once the switch is done,
     * later calls return early. A missing package is downloaded with source cloud, only over Wi-Fi
     * and only once the global voice exists. A present package is switched to, with one retry
     * after 3000 ms if TTS is not yet initialised.
     */
    public void handleCloudDefaultVoice(String taskId) {
        if (!isDefaultVoice()) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager-defaultVoice", "handleCloudConfigDefaultVoice-> 当前使用的不是普通话！,return");
            }
            return;
        }
        if (!TextUtils.equals(taskId, BNSettingManager.getCloudDefaultTTSTaskId())) {
            BNSettingManager.setCloudDefaultTTSSwitched(false);
            BNSettingManager.setCloudDefaultTTSSwitchNotificationShow(false);
            BNSettingManager.setCloudDefaultTTSTaskId(taskId);
        }
        if (BNSettingManager.isCloudDefaultTTSSwitched()) {
            return;
        }
        // Set so that handleVoiceDownEvent skips the automatic switch for this id and
        // isVoiceSwitchAllowed silences its tip.
        VoiceConstants.cloudDefaultTaskId = taskId;

        boolean isDownload;
        // An empty id is treated as already downloaded and goes straight to the switch branch.
        if (DistanceFormatter.isEmpty(taskId)) {
            isDownload = true;
        } else {
            isDownload = isVoiceDownloaded(taskId);
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager-defaultVoice", "handleCloudConfigDefaultVoice-> isDownload= " + isDownload);
            }
        }

        if (!isDownload) {
            // 先下载再切换
            if (!hasGlobalVoice()) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager-defaultVoice",
                            "handleCloudConfigDefaultVoice-> 英文包未下载好之前不允许下载云端默认包! globeVoiceId= " +
                                    BNSettingManager.getNewGlobalVoiceTaskId());
                }
                return;
            }
            // 下载云端默认包
            if (BitUtils.isWifi(AppContext.getInstance().getContext())) {
                voiceControl.requestDownload(taskId, "cloud");
            } else {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager-defaultVoice", "handleCloudConfigDefaultVoice-> 当前是非wifi场景!");
                }
            }
        } else {
            // The delayed task runs applyCloudDefaultVoice once. If TTS is still not initialised
            // it only logs, and the next call of this method tries again.
            if (!TTSPlayerControl.hasInitialized()) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager-defaultVoice", "handleCloudConfigDefaultVoice-> TTS未初始化成功，不允许切换默认语音包!");
                }
                // TTS未就绪，3秒后重试
                WorkerCenter.getInstance().submitNormalTaskDelay(new WorkerTask<String, String>("hcdv", null) {
                    @Override
                    public String execute() {
                        applyCloudDefaultVoice(taskId);
                        return null;
                    }
                }, new TaskPriority(99, 0), 3000L);
                return;
            }
            // The cloud default is marked as switched only when the switch request returns true,
            // so a refused request is retried on the next call.
            if (switchVoiceTask(taskId)) {
                UserOpStat.getInstance().record("3.12.1.8");
                BNSettingManager.setCloudDefaultTTSSwitched(true);
            }
        }
    }

    private boolean hasGlobalVoice() {
        TTSFuncCallback callback = ttsFuncCallback;
        // With no callback, there is no global voice, and that blocks cloud-default downloads.
        if (callback != null) {
            return callback.isGlobalVoiceExist();
        }
        return false;
    }

    /**
     * Shows the recommendation notification only after every gate passes, in this order: a valid
     * model, notification type 104 allowed, a calculated route, no earlier click, navi type 0 when
     * a plan model exists, and a show count below the model's show_sec. It still refuses if any
     * listed or recommended package is downloaded, or if the current voice is in the use list.
     */
    public void showBusinessVoiceRecommend() {
        if (voiceRecommendModel == null || !voiceRecommendModel.isValid()) {
            LogUtil.e("voice_page", "showBusinessVoiceRecommend return false!"
                    + "mVoiceRecommendModel="
                    + (voiceRecommendModel == null ? null : voiceRecommendModel.toString()));
            return;
        }

        if (!OperableNotifyControl.getInstance().allowOperableNotificationShow(104)) {
            LogUtil.e("voice_page", "showBusinessVoiceRecommend allowOperableNotificationShow return false!");
            return;
        }

        if (!BNavigator.getInstance().hasCalcRouteOk()) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page", "showBusinessVoiceRecommend "
                        + "!BNavigator.getInstance().hasCalcRouteOk() return false!");
            }
            return;
        }

        if (BNSettingManager.getHasVoiceRecommendClicked()) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page", "showBusinessVoiceRecommend getHasVoiceRecommendClicked return false!");
            }
            return;
        }
        RoutePlanModel planModel =
                (RoutePlanModel) ModelFactory.getInstance().getModel("RoutePlanModel");
        if (planModel != null) {
            if (planModel.getNaviType() != 0) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page", "showBusinessVoiceRecommend "
                            + "NE_Navi_Type_China return false!");
                }
                return;
            }
        }

        // Example: show_sec 3 with a stored count of 3 stops the notification. This method reads
        // the count but does not increase it.
        if (BNSettingManager.getVoiceRecommendNotificationShowCnt() >= voiceRecommendModel.getShowSec()) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page", "showBusinessVoiceRecommend mVoiceShowTime return false!");
            }
            return;
        }

        // Example: a download list of 2-a,2-b and vid 2-c give [2-a, 2-b, 2-c], and if any of
        // these is downloaded nothing is shown. The vid is appended only when it is not already in
        // the list.
        ArrayList<String> downloadedVoiceList = new ArrayList<>();
        String recommendDownloadStr = voiceRecommendModel.getRecommendDownloadList();
        if (!DistanceFormatter.isEmpty(recommendDownloadStr)) {
            String[] voices = recommendDownloadStr.split(",");
            if (voices.length > 0) {
                downloadedVoiceList.addAll(Arrays.asList(voices));
            }
        }

        if (!downloadedVoiceList.contains(voiceRecommendModel.getVid())) {
            downloadedVoiceList.add(voiceRecommendModel.getVid());
        }
        for (String vid : downloadedVoiceList) {
            if (CurrentVoiceHolder.getInstance().isVoiceDownloaded(vid)) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page", "showBusinessVoiceRecommend" + vid + "已经下载, return false!");
                }
                return;
            }
        }

        // The same list object is reused for the use list. An empty use list or an empty current
        // id skips this check.
        downloadedVoiceList.clear();
        String recommendUseStr = voiceRecommendModel.getRecommendUseList();
        if (!DistanceFormatter.isEmpty(recommendUseStr)) {
            String[] voices = recommendUseStr.split(",");
            if (voices.length > 0) {
                downloadedVoiceList.addAll(Arrays.asList(voices));
            }
        }

        String currenTts = CurrentVoiceHolder.getInstance().getCurrentTaskId();
        if (!DistanceFormatter.isEmpty(currenTts) && !downloadedVoiceList.isEmpty()) {
            for (String type : downloadedVoiceList) {
                if (currenTts.equals(type)) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("voice_page", "showBusinessVoiceRecommend" + type
                                + "正在使用, return false!");
                    }
                    return;
                }
            }
        }

        // All display values come from the model, and refreshGuide runs after the notification is
        // requested.
        int threshold = voiceRecommendModel.getThreshold();
        String mainTitle = voiceRecommendModel.getTitle();
        String subTitle = voiceRecommendModel.getSubtitle();
        String description = voiceRecommendModel.getDescription();
        String picUrl = voiceRecommendModel.getIcon();
        String vid = voiceRecommendModel.getVid();
        // 展示Notification
        OperableNotifyControl.getInstance().showVoiceRecommend(threshold,
                mainTitle, subTitle, description, vid, picUrl);
        RouteGuideDialogControl.getInstance().refreshGuide();
    }

    /**
     * Every field is read before the model is created, so a missing or mistyped key throws
     * JSONException and leaves the previous voiceRecommendModel in place. An open value other than
     * 1 clears the model, and a null object changes nothing.
     */
    public void parseVoiceRecommendModel(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                boolean open = jsonObject.getInt("open") == 1;
                if (open) {
                    String url = jsonObject.getString("url");
                    String icon = jsonObject.getString("icon");
                    String title = jsonObject.getString("title");
                    String subTitle = jsonObject.getString("subtitle");
                    String vid = jsonObject.getString("vid");
                    String name = jsonObject.getString("name");
                    int showSec = jsonObject.getInt("show_sec");
                    int threshold = jsonObject.getInt("threshold");
                    String recommendDownloadList = jsonObject.getString("recommend_download_list");
                    String recommendUseList = jsonObject.getString("recommend_use_list");

                    voiceRecommendModel = new VoiceRecommendModel();
                    voiceRecommendModel.setUrl(url);
                    voiceRecommendModel.setIcon(icon);
                    voiceRecommendModel.setTitle(title);
                    voiceRecommendModel.setSubtitle(subTitle);
                    voiceRecommendModel.setVid(vid);
                    voiceRecommendModel.setName(name);
                    voiceRecommendModel.setShowSec(showSec);
                    voiceRecommendModel.setThreshold(threshold);
                    voiceRecommendModel.setRecommendDownloadList(recommendDownloadList);
                    voiceRecommendModel.setRecommendUseList(recommendUseList);
                } else {
                    voiceRecommendModel = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decides whether a switch result gets a tip and an event. A global-voice switch to an empty
     * or default id is silent. A switch to the cloud default id, or a null id while no cloud
     * default is set, is silent once and resets cloudDefaultTaskId to INVALID, so this method must
     * run once per result.
     */
    private boolean isVoiceSwitchAllowed(String taskId) {
        if (globalVoiceSwitching && (TextUtils.isEmpty(taskId) || taskId.equals("putonghua99"))) {
            LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDataSwitchResult->"
                    + " 中英包与纯中文包之间的切换，切换之后不需要有提示！");
            return false;
        } else {
            if ((taskId == null && VoiceConstants.cloudDefaultTaskId == null)
                    || (!DistanceFormatter.isEmpty(taskId)
                    && taskId.equals(VoiceConstants.cloudDefaultTaskId))) {
                LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDataSwitchResult->"
                        + " 云端控制替换默认语音包，切换之后不需要有提示！");
                VoiceConstants.cloudDefaultTaskId = "INVALID";
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Delayed form of the downloaded branch in handleCloudDefaultVoice. It does the same
     * bookkeeping on success but does not retry again.
     */
    private void applyCloudDefaultVoice(String taskId) {
        if (TTSPlayerControl.hasInitialized()) {
            if (switchVoiceTask(taskId)) {
                UserOpStat.getInstance().record("3.12.1.8");
                BNSettingManager.setCloudDefaultTTSSwitched(true);
            }
        } else {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager-defaultVoice", "handleCloudConfigDefaultVoice-> TTS未初始化成功，不允许切换默认语音包 + 3!");
            }
        }
    }

    /**
     * Builds the text that is shown and spoken: the default label when isDefaultVoice holds, a
     * custom label for 4- ids, and otherwise the package name, or null when no name is found.
     * isDefaultVoice reads settings that handleVoiceDataSwitchResult has already updated on
     * success.
     */
    private String buildSwitchTipText(boolean success, String taskId) {
        String switchResult;
        if (success) {
            switchResult = "，设置成功";
        } else {
            switchResult = "，设置失败";
        }

        String speakContent = null;
        if (isDefaultVoice()) {
            speakContent = "默认语音包" + switchResult;
        } else {
            if (taskId != null && taskId.startsWith("4-")) {
                speakContent = "定制语音包" + switchResult;
            } else {
                VoiceInfo voiceData =
                        CurrentVoiceHolder.getInstance().getVoiceInfo(taskId);
                if (voiceData != null && !DistanceFormatter.isEmpty(voiceData.name)) {
                    speakContent = voiceData.name + switchResult;
                }
            }
        }

        return speakContent;
    }

    // 语音包切换结果处理
    public void handleVoiceDataSwitchResult(final boolean success) {
        // The id is read from currentVoiceData, so the result applies to the last description that
        // switchVoice or setNormalVoiceData wrote.
        final String taskId = currentVoiceData.taskId;
        // 切换状态监听者通知
        notifyVoiceStatusChanged(taskId, success);
        if (success) {
            LogUtil.e("voice_page-BNVoiceManager", "handleVoiceDataSwitchResult "
                    + "type:" + currentVoiceData.type + " taskId = " + taskId);
            // Stores the personality for each type. Type 0 keeps the stored task id and type 1
            // stores 9999, matching what getCurrentVoiceTaskId reads back.
            switch (currentVoiceData.type) {
                // 默认纯中文
                case 0:
                    BNSettingManager.setVoicePersonality(0);
                    break;
                case 1:
                    BNSettingManager.setVoicePersonality(1);
                    BNSettingManager.setVoiceTaskId("9999");
                    break;
                case 2:
                    BNSettingManager.setVoicePersonality(2);
                    BNSettingManager.setVoiceTaskId(taskId);
                    break;
                case 3:
                    BNSettingManager.setVoicePersonality(3);
                    BNSettingManager.setVoiceTaskId(taskId);
                    break;
                // 混合引擎
                case 4:
                    BNSettingManager.setVoicePersonality(4);
                    BNSettingManager.setVoiceTaskId(taskId);
                    break;
                case 5: {
                    // 粤语包
                    BNSettingManager.setVoicePersonality(5);
                    BNSettingManager.setVoiceTaskId(taskId);
                    break;
                }
                default:
                    break;
            }

            // Every successful switch then gives the route guider the id and its sample rate.
            if (currentVoiceData.type == 4) {
                setSpecVoiceTaskIdWithSampleRate(taskId, currentVoiceData);
            } else {
                setSpecVoiceTaskIdWithSampleRate(taskId, currentVoiceData);
            }
        }

        // 在主线程处理切换结果的提示和等待队列
        WorkerCenter.getInstance().submitMainThreadTask(
                new WorkerTask<String, String>("handleVoiceDataSwitchResult-" + VoiceManager.class.getSimpleName(), null) {
            @Override
            public String execute() {
                // Tips and events run on the main thread, where isVoiceSwitchAllowed may reset
                // cloudDefaultTaskId. Event 6 is posted on success and 7 on failure.
                if (isVoiceSwitchAllowed(taskId)) {
                    int event = success ? 6 : 7;
                    MessageCenter.getInstance().post(new VoiceTaskEvent(taskId,
                            event, -1));
                    final String speakContent = buildSwitchTipText(success, taskId);
                    if (success) {
                        // On success, the setAutoSwitchJinShaTTS flag is cleared, playback is
                        // prepared and current TTS output is stopped before the confirmation is
                        // spoken. Settings pages and the speech guide are notified after that.
                        BNSettingManager.setAutoSwitchJinShaTTS(false);
                        TipTool.onCreateToastDialog(AppContext.getInstance().getContext(),
                                speakContent);
                        FrameworkAccount.prepareVoicePlayback();
                        TTSPlayerControl.stopVoiceTTSOutput();
                        TTSPlayerControl.playXDTTSText(speakContent, 1);
                        LogUtil.e("voice_page-BNVoiceManager", "通知更多设置页刷新语音名称: BNEventCenter - post handleSwitchVoiceData() , CustomVoiceMessageBean");
                        MessageCenter.getInstance().post(new VoiceSwitchEvent(0));
                        MessageCenter.getInstance().post(
                                new AsrSceneGuideEvent("asr_e_s_star_voice_switch"));
                    } else {
                        TipTool.onCreateToastDialog(AppContext.getInstance().getContext(),
                                speakContent);
                    }
                }

                LogUtil.e("BNWorkerCenter", "execute()");
                // Whatever the outcome, the queue head is peeked, not polled, because
                // switchVoiceTask removes it itself; each result starts at most one queued switch.
                if (!waitingSwitchIdQueue.isEmpty()) {
                    // 有等待切换的id
                    String waitingTaskId = waitingSwitchIdQueue.peek();
                    if (LogUtil.LOGGABLE) {
                        LogUtil.e("BNWorkerCenter", "execute() switchWaitingVoice taskId is "
                                + waitingTaskId);
                    }
                    switchVoiceTask(waitingTaskId);
                }

                return null;
            }
        }, new TaskPriority(99, 0));
    }

    // 粤语包下载完成后在后台解压，成功后再切换
    private void handleYueChineseVoice(final String taskId, int curEvent, int arg1) {
        LogUtil.e("voice_page-BNVoiceManager", "handleYueChineseVoice taskId = " + taskId
                + ", curEvent = " + curEvent + ", arg1 = " + arg1);
        WorkerCenter.getInstance().submitCallbackTask(
                new CallbackWorkerTask<String, Boolean>("handleYueChineseVoice", null) {
            @Override
            public Boolean execute() {
                // Unzips the package at its path. If the unzip fails and the path is known, the
                // package's parent directory is deleted when both it and the file exist.
                if ("2-204082".equals(taskId)) {
                    String path = CurrentVoiceHolder.getInstance().getVoicePath(taskId, true);
                    boolean unzipped = YueChineseTTs.unzip(path);
                    LogUtil.e("BNWorkerCenter", "YueChineseTTs.unzip -> " + unzipped + ", path = " + path);
                    if (!unzipped && !DistanceFormatter.isEmpty(path)) {
                        // 解压失败时删除语音包目录
                        File file = new File(path);
                        File parentFile = file.getParentFile();
                        if (file.exists() && parentFile.exists()) {
                            try {
                                FileUtils.delp(parentFile.getAbsolutePath());
                            } catch (IOException e) {
                                LogUtil.e("BNWorkerCenter", "FileUtils.delp -> " + e.toString());
                            }
                        }
                    }
                    return unzipped;
                }
                return false;
            }

            @Override
            public void callback(final Boolean result) {
                // The result moves to the main thread. A failure shows a toast when a context is
                // available; a success switches through switchVoiceTask, which routes this id to
                // switchYueChineseVoice.
                WorkerCenter.getInstance().submitMainThreadTask(
                        new WorkerTask<Boolean, String>("handleYueChineseVoice-callback", result) {
                    @Override
                    public String execute() {
                        if (!result) {
                            if (AppContext.getInstance().getContext() != null) {
                                TipTool.onCreateToastDialog(AppContext.getInstance().getContext(),
                                        "粤语包解压失败");
                            }
                            return null;
                        }
                        switchVoiceTask(taskId);
                        return null;
                    }
                }, new TaskPriority(99, 0));
            }
        }, new TaskPriority(99, 0));
    }

    /**
     * For a non-default voice with a known name, schedules a main-thread dialog (type 113,
     * priority 100) after 5000 ms. The notification-shown flag is stored only when the dialog
     * reports that it was shown.
     */
    public void showSwitchCloudVoiceGuide() {
        final String taskId = getCurrentVoiceTaskId();

        if (!isDefaultVoice()) {
            VoiceInfo realData = CurrentVoiceHolder.getInstance().getVoiceInfo(taskId);
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "showSwitchCloudVoiceGuide-> taskId= "
                        + taskId
                        + ", realData= " + (realData == null ? "null" : realData.toString()));
            }

            if (realData == null || DistanceFormatter.isEmpty(realData.name)) {
                return;
            }

            final String guideText = realData.name + "设置成功";

            WorkerCenter.getInstance().submitMainThreadTaskDelay(
                    new WorkerTask<String, String>(VoiceManager.class.getSimpleName(), null) {

                @Override
                public String execute() {
                    LogUtil.e("voice_page", "showSwitchCloudVoiceGuide()->");
                    if (RouteGuideDialogControl.getInstance()
                            .setType(113)
                            .setPriority(100)
                            .setIcon(ImageUtils.getDrawable(R.drawable.nsdk_asr_normal))
                            .setText(guideText)
                            .show()) {
                        BNSettingManager.setCloudDefaultTTSSwitchNotificationShow(true);
                    } else {
                        LogUtil.e("voice_page", "showSwitchCloudVoiceGuide()->result = false!");
                    }

                    return null;
                }
            }, new TaskPriority(99, 0), 5000L);
        }
    }

    /**
     * A negative size fails at once; otherwise StorageUtils.checkAvailableSpace must return 0 for
     * that size.
     */
    private boolean applyVoiceIndex(int index) {
        if (index < 0) {
            return false;
        }
        return StorageUtils.checkAvailableSpace(index, true) == 0;
    }

    /**
     * Drops the global voice to the plain default when the memory cloud switch is open and every
     * condition holds: not already dropped, TTS initialised, a callback present, the default voice
     * in use, switching allowed, English loaded, and hasAlphaStr false in the route bundle. An
     * empty bundle or a missing key counts as true.
     */
    public void checkSwitchDefaultVoiceForMemory() {
        if (!MemoryManager.getInstance().cloudSwitchOpen) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "checkSwitchDefaultVoiceForMemory->"
                        + "云端开关关闭!");
            }
            return;
        }
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "checkSwitchDefaultVoiceForMemory->"
                    + "isSwitchDefaultVoiceForMemory=" + isSwitchDefaultVoiceForMemory);
        }
        boolean isTTSDefault = isDefaultVoice();
        boolean ttsHasAlphaStr = true;
        Bundle bundle = new Bundle();
        BNRouteGuider.getInstance().getRouteInfoInUniform(26, bundle);
        if (!bundle.isEmpty()) {
            ttsHasAlphaStr = bundle.getBoolean("hasAlphaStr", true);
        }

        TTSFuncCallback callback = ttsFuncCallback;
        boolean isReset = !isSwitchDefaultVoiceForMemory && TTSPlayerControl.hasInitialized()
                && callback != null && (isTTSDefault && callback.isCanSwitchVoice())
                && callback.isLoadedEnglish() && !ttsHasAlphaStr;
        if (isReset && !this.isSwitchDefaultVoiceForMemory) {
            this.isSwitchDefaultVoiceForMemory = true;
            // The flag is set before the asynchronous switch, so resetDefaultVoiceForMemory knows
            // there is something to undo.
            switchGlobalVoice(false, false);
        } else {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("voice_page-BNVoiceManager", "checkSwitchDefaultVoiceForMemory->"
                        + "currentUsedTTSId=" + getCurrentVoiceTaskId()
                        + ", hasInitialized=" + TTSPlayerControl.hasInitialized()
                        + ", isCanSwitchVoice=" + (callback != null && callback.isCanSwitchVoice())
                        + ",ttsHasAlphaStr=" + ttsHasAlphaStr
                        + ",isLoadedEnglish=" + (callback != null && callback.isLoadedEnglish()));
            }
        }
    }

    /**
     * Undoes checkSwitchDefaultVoiceForMemory. The flag is cleared first, and the global voice is
     * restored only when TTS is initialised, the voice is still the default and English is not
     * loaded. Otherwise this call does not restore it, and a later call will not either, because
     * the flag is already clear.
     */
    public void resetDefaultVoiceForMemory() {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_page-BNVoiceManager", "resetDefaultVoiceForMemory->"
                    + "isSwitchDefaultVoiceForMemory=" + isSwitchDefaultVoiceForMemory);
        }
        if (isSwitchDefaultVoiceForMemory) {
            isSwitchDefaultVoiceForMemory = false;
            if (TTSPlayerControl.hasInitialized() && isDefaultVoice() && !ttsFuncCallback.isLoadedEnglish()) {
                switchGlobalVoice(true, false);
            } else {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("voice_page-BNVoiceManager", "resetDefaultVoiceForMemory->"
                            + "hasInitialized=" + TTSPlayerControl.hasInitialized()
                            + ",currentUsedTTSId=" + getCurrentVoiceTaskId()
                            + ", isLoadedEnglish=" + ttsFuncCallback.isLoadedEnglish());
                }
            }
        }
    }
}
