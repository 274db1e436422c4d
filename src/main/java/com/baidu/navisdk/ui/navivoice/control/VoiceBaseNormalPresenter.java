/*
 * Presenter for a voice-pack list page. It turns list-item clicks into download, pause, switch,
 * share, report, publish and revoke actions on the voice controller. It also turns download and
 * refresh events from MessageCenter back into view updates. Audition playback runs in two steps:
 * onClickStart downloads the audition URL through a VoiceDownloader, downloadStateListener plays
 * the downloaded file in MediaPlayerView, and the player's completion callback resets the play
 * state. mCurrentPlayVoiceUrl marks the active audition, and results for other URLs are dropped.
 * registerListeners must run before events can arrive, and release undoes it along with the
 * player, downloader and dialogs.
 */
package com.baidu.navisdk.ui.navivoice.control;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.navisdk.R;
import com.baidu.navisdk.framework.FrameworkAccount;
import com.baidu.navisdk.framework.interfaces.voice.VoiceEventListener;
import com.baidu.navisdk.framework.message.MessageBus;
import com.baidu.navisdk.framework.message.MessageCenter;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceBasePresenter;
import com.baidu.navisdk.ui.navivoice.abstraction.VoiceListener;
import com.baidu.navisdk.ui.navivoice.abstraction.VoicePublishView;
import com.baidu.navisdk.ui.navivoice.listener.VoiceActionListener;
import com.baidu.navisdk.ui.navivoice.listener.VoiceCategoryListener;
import com.baidu.navisdk.ui.navivoice.listener.VoiceListListener;
import com.baidu.navisdk.ui.navivoice.listener.VoiceOperationListener;
import com.baidu.navisdk.ui.navivoice.listener.VoiceReportListener;
import com.baidu.navisdk.ui.navivoice.model.DownloadBean;
import com.baidu.navisdk.ui.navivoice.model.VoiceCategoryHelper;
import com.baidu.navisdk.ui.navivoice.model.VoiceDownloadEvent;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;
import com.baidu.navisdk.ui.navivoice.model.VoiceRefreshEvent;
import com.baidu.navisdk.ui.navivoice.utils.VoiceDownloader;
import com.baidu.navisdk.ui.navivoice.utils.VoiceFileHelper;
import com.baidu.navisdk.ui.navivoice.utils.VoiceHttpUtils;
import com.baidu.navisdk.ui.navivoice.utils.VoiceShareHelper;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.ui.widget.BNBaseDialog;
import com.baidu.navisdk.ui.widget.BNMessageDialog;
import com.baidu.navisdk.util.common.BitUtils;
import com.baidu.navisdk.util.common.DistanceFormatter;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.navisdk.util.statistic.userop.UserOpStat;
import com.baidu.navisdk.widget.media.MediaPlayerView;

public class VoiceBaseNormalPresenter extends VoiceBasePresenter {
	
	private static final String TAG = "voice_pageVoiceBaseNormalPresenter";
	
	/**
	 * Receives the UI updates. handleVoiceDownEvent null-checks it in most branches, but the click
	 * and dialog handlers call it directly.
	 */
	public VoicePublishView voiceView;
	
	// 语音下载和播放模块
	public MediaPlayerView mediaPlayer;
	/**
	 * URL of the audition being downloaded or played; null or empty means none. onClickStart
	 * compares against it to choose between resume and a fresh download. onSucceed, onFailed and
	 * the completion callback compare against it to ignore results for an older audition.
	 */
	public String mCurrentPlayVoiceUrl;
	/**
	 * A new instance replaces this reference on each fresh audition download, so release cancels
	 * only the latest one.
	 */
	public VoiceDownloader downloader;
	// 当前试听语音数据
	public VoiceItemDataBean currentVoice;
	/**
	 * Set when a download reports event type 4 and never reset in this class. Once set, every
	 * later switch event also calls onDownloadFinished on the view.
	 */
	public boolean bDownloadFinished = false;
	
	/**
	 * Owns the tip, list, report and category dialogs. release dismisses and clears them but keeps
	 * the instance.
	 */
	public VoiceDialogHelper taskQueue = new VoiceDialogHelper();
	
	public VoiceBaseNormalPresenter(Context context, VoiceListener presenter,
									VoicePublishView view) {
		super(context, presenter);
		voiceView = view;
		// Field initializers run after super() and before this line, so playControlListener is
		// already non-null when it becomes the base item listener.
		baseItemListener = playControlListener;
	}
	
	public void onIdle() {
	}

	/**
	 * Reached only from voiceEventListener when a VoiceRefreshEvent reports failure; it also
	 * closes any loading indicator left open.
	 */
	private void handleConfigError() {
		// 取消加载
		voiceView.hideLoading();
		TipTool.onCreateToastDialog(getContext(), "获取配置信息失败");
	}

	/**
	 * release unregisters these same two listener instances, so register and release are meant to
	 * be called in pairs.
	 */
	public void registerListeners() {
		MessageCenter.getInstance().register(voiceUpdateListener, VoiceDownloadEvent.class,
				new Class[0]);
		MessageCenter.getInstance().register(voiceEventListener, VoiceRefreshEvent.class,
				new Class[0]);
	}

	public void refresh() {
		resetPlayback();
	}

	/**
	 * Clearing the URL makes the next onClickStart on the same item download again instead of
	 * resuming. updatePlayState(0, null) resets the play indicator for all items.
	 */
	public void resetPlayback() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
		}
		mCurrentPlayVoiceUrl = null;
		voiceView.updatePlayState(0, null);
	}

	/**
	 * The downloader is cancelled with the same listener instance passed to download, so its
	 * callbacks no longer reach this presenter. Fields are nulled so later clicks recreate the
	 * player.
	 */
	public void release() {
		getVoiceController().release();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (downloader != null) {
			downloader.cancel(downloadStateListener);
			downloader = null;
		}
		if (taskQueue != null) {
			taskQueue.dismissTipDialog();
			taskQueue.dismissListDialog();
			taskQueue.clear();
		}
		((MessageBus) MessageCenter.getInstance()).unregister(voiceEventListener);
		((MessageBus) MessageCenter.getInstance()).unregister(voiceUpdateListener);
	}

	public void pause() {
		getVoiceController().onPause();
	}

	/**
	 * Created lazily on the first audition click. With no context it returns without creating one,
	 * and onClickStart detects that by checking mediaPlayer again.
	 */
	private void initMediaPlayer() {
		if (getContext() == null)
			return;
		mediaPlayer = new MediaPlayerView(getContext(), false, true);
		mediaPlayer.setCompletionCallback(new MediaPlayerView.CompletionCallback() {

			@Override
			public void onPlayCompleted(String filePath) {
				if (LogUtil.LOGGABLE) {
					LogUtil.e(TAG,
							"onCompletion, filePath= " + filePath
									+ ", mCurrentPlayVoiceUrl= "
									+ mCurrentPlayVoiceUrl);
				}
				// The URL is cleared only when the finished file belongs to the current audition,
				// so a late completion from an earlier file keeps a newer selection. The view's
				// play state is reset in both cases.
				if (mCurrentPlayVoiceUrl != null
						&& VoiceFileHelper.isSameFile(mCurrentPlayVoiceUrl, filePath)) {
					// 播放完成后，置空url
					mCurrentPlayVoiceUrl = null;
				}
				voiceView.updatePlayState(0, null);
			}
		});
	}
	
	public VoiceItemDataBean getCurrentVoice() {
		return currentVoice;
	}
	
	public void addVoiceEventListener(VoiceEventListener listener) {
		getVoiceController().addVoiceEventListener(listener);
	}
	
	private void startNaviVoiceTask(String taskId) {
		startVoiceTask(taskId, "navi");
	}
	
	/**
	 * Removes the listener from the controller, undoing addVoiceEventListener.
	 */
	public void forwardVoiceEvent(VoiceEventListener listener) {
		getVoiceController().removeVoiceEventListener(listener);
	}
	
	/**
	 * Items with a null or empty id are left untouched. Otherwise the steps run in order: the
	 * item's download bean is copied from the controller; if a controller task has the same id and
	 * its progress is 0, the status becomes 8; finally, the current voice is forced to status 6
	 * and progress 100. Example: the current voice with a zero-progress task gets 8, then 6/100,
	 * because the last step wins.
	 */
	public void fillVoiceState(VoiceItemDataBean item) {
		if (item != null && !TextUtils.isEmpty(item.getId())) {
			item.setDownload(getVoiceController().getDownloadInfo(item.getId()));
			// 姑且用id进行匹配
			String[] taskIds = getVoiceController().getTaskIds();
			for (String taskId : taskIds) {
				if (TextUtils.equals(taskId, item.getId())) {
					DownloadBean vtaskInfo = getVoiceController().getDownloadInfo(taskId);
					item.getDownload().setStatus(
							vtaskInfo.getProgress() == 0 ? 8
									: item.getDownload().getStatus());
					item.getDownload().setProgress(item.getDownload().getProgress());
				}
			}
			
			// If the holder has no current id, a fixed default id is compared instead, so that
			// default item is marked as current.
			String currentVoiceId = CurrentVoiceHolder.getInstance().getCurrentVoiceId();
			if (currentVoiceId == null) {
				currentVoiceId = "putonghua99";
			}
			if (TextUtils.equals(currentVoiceId, item.getId())) {
				item.getDownload().setStatus(6);
				item.getDownload().setProgress(100);
			}
		}
	}

	/**
	 * Dispatches on the eventType of a VoiceDownloadEvent. The meaning of param depends on the
	 * branch: the logs name it error type, pause cause, progress or start type.
	 */
	public void handleVoiceDownEvent(String taskId, int eventType, int param) {
		switch (eventType) {
		case 0:
			LogUtil.e(TAG, "handleVoiceDownIdel taskId :" + taskId);
			if (voiceView != null) {
				voiceView.hideLoading();
			}
			break;

		case 3:
			LogUtil.e(TAG, "handleVoiceDownError taskId :" + taskId
					+ " errorType :" + param);
			if (voiceView != null) {
				voiceView.showToast("下载错误");
				voiceView.updateDownloadState(taskId, eventType, param);
			}
			break;

		case 2:
			LogUtil.e(TAG, "handleVoiceDownPause taskId :" + taskId
					+ " pauseCause :" + param);
			if (voiceView != null) {
				// Pause causes 261 and 262 show the not-Wi-Fi string, 263 shows the failed string,
				// and any other cause shows no toast.
				if (param == 262 || param == 261) {
					voiceView
							.showToast(JarUtils
									.getResources()
									.getString(
											R.string.nsdk_string_voice_downloading_not_wifi));
				}
				if (param == 263) {
					voiceView
							.showToast(JarUtils
									.getResources()
									.getString(
											R.string.nsdk_string_voice_downloading_failed));
				}
				DownloadBean vtaskInfo = getVoiceController().getDownloadInfo(taskId);
				// With zero progress the view receives event type 0 instead of the pause type. In
				// both branches the progress comes from the controller, not from param.
				if (vtaskInfo.getProgress() == 0) {
					voiceView.updateDownloadState(taskId,
							0,
							vtaskInfo.getProgress());
				} else {
					voiceView.updateDownloadState(taskId, eventType, vtaskInfo.getProgress());
				}
			}
			break;

		case 8:
			LogUtil.e(TAG, "handleVoiceDownWaiting taskId : " + taskId);
			if (voiceView != null) {
				DownloadBean vtaskInfo = getVoiceController().getDownloadInfo(taskId);
				voiceView.updateDownloadState(taskId, eventType, vtaskInfo.getProgress());
			}
			break;

		case 4:
			LogUtil.e(TAG, "handleVoiceDownFinish taskId : " + taskId
					+ " progress :" + param);
			if (voiceView != null) {
				voiceView.hideLoading();
			}
			// Remembered so that handleSwitchEvent can also notify the view through
			// onDownloadFinished.
			bDownloadFinished = true;
			break;

		case 1:
			LogUtil.e(TAG, "handleVoiceDownUpdate taskId :" + taskId
					+ " progress :" + param);
			if (voiceView != null) {
				voiceView.updateDownloadState(taskId, eventType, param);
			}
			break;

		case 5:
			LogUtil.e(TAG, "handleVoiceDownStart taskId :" + taskId
					+ " startType :" + param);
			if (voiceView != null) {
				voiceView.updateDownloadState(taskId, eventType, param);
			}
			break;

		case 16:
			// Shows the same loading text that onClickSwitch uses, which handleSwitchEvent later
			// hides.
			voiceView.showLoading("切换中...");
			break;

		case 9:
			if (voiceView != null) {
				voiceView.showToast(JarUtils.getResources()
						.getString(R.string.nsdk_voice_listener_load_fail));
				voiceView.hideLoading();
			}
			break;

		// Event types 6 and 7 both go to handleSwitchEvent, with success true and false
		// respectively.
		case 6:
			handleSwitchEvent(taskId, true);
			break;

		case 7:
			handleSwitchEvent(taskId, false);

		default:
			break;
		}
	}
	
	/**
	 * On success the audition is stopped through resetPlayback. In both outcomes the loading from
	 * onClickSwitch is hidden and the list is reloaded.
	 */
	public void handleSwitchEvent(String taskId, boolean rc) {
		LogUtil.e(TAG, "handleSwitchEvent taskId= " + taskId + ", succeed= " + rc);
		if (rc) {
			resetPlayback();
		}
		if (voiceView != null) {
			voiceView.hideLoading();
			voiceView.refreshData();
			if (bDownloadFinished) {
				voiceView.onDownloadFinished();
			}
		}
	}
	
	/**
	 * The network check comes first. Task ids equal to "9999" or starting with "2-" also need
	 * Wi-Fi; without it the not-Wi-Fi dialog replaces the start. taskId must be non-null and,
	 * unless it is "9999", at least two characters long because of substring(0, 2).
	 */
	public void startVoiceTask(String taskId, String source) {
		if (!BitUtils.isNetworkConnected(getContext())) {
			voiceView
					.showToast(JarUtils
							.getResources()
							.getString(
									R.string.nsdk_voice_not_network));
			return;
		}
		if ("9999".equals(taskId) || "2-".equals(taskId.substring(0, 2))) {
			if (!BitUtils.isNetworkType(getContext(), ConnectivityManager.TYPE_WIFI)) {
				voiceView.showNotWifiDialog(taskId);
				return;
			}
		}
		getVoiceController().startTask(taskId, source);
	}
	
	/**
	 * Shows loading only when the controller has no share info for the id. Nothing in this class
	 * fetches the info or hides that loading.
	 */
	public void loadShareInfo(String id) {
		if (getVoiceController().getShareInfo(id) == null) {
			voiceView.showLoading("正在获取分享信息...");
		}
	}

	/**
	 * 试听播放控制
	 */
	public VoiceListListener playControlListener = new VoiceListListener() {

		// Three cases. If a different URL is active, the player is stopped and a fresh download
		// starts. If the same URL is active, playback resumes. If none is active, a download
		// starts. Example: A playing, then B clicked, stops A and downloads B; a later success for
		// A is dropped in onSucceed.
		@Override
		public void onClickStart(VoiceItemDataBean vitemInfo) {
			if (mediaPlayer == null) {
				initMediaPlayer();
			}
			if (mediaPlayer == null) {
				if (LogUtil.LOGGABLE) {
					LogUtil.e(TAG,
							"clickStart- initMediaPlayer初始化失败！");
				}
				return;
			}
			if (!BitUtils.isNetworkConnected(getContext())) {
				voiceView.showToast(JarUtils.getResources()
						.getString(R.string.nsdk_voice_not_network));
				return;
			}
			String vpushUrl = vitemInfo.getAudition().getPlayableUrl();
			if (!DistanceFormatter.isEmpty(mCurrentPlayVoiceUrl)
					&& !vpushUrl.equals(mCurrentPlayVoiceUrl)) {
				if (LogUtil.LOGGABLE) {
					LogUtil.e(TAG,
							"clickStart- 停止正在播放的试听文件！");
				}
				mediaPlayer.stop();
			}
			if (!DistanceFormatter.isEmpty(mCurrentPlayVoiceUrl)
					&& vpushUrl.equals(mCurrentPlayVoiceUrl)) {
				if (LogUtil.LOGGABLE) {
					LogUtil.e(TAG,
							"clickStart- 恢复试听！mCurrentPlayVoiceUrl= "
									+ mCurrentPlayVoiceUrl);
				}
				currentVoice = vitemInfo;
				voiceView.updatePlayState(2, vpushUrl);
				mediaPlayer.resume();
			} else {
				// An empty audition URL does nothing; the earlier player state stays as it was.
				if (!DistanceFormatter.isEmpty(vpushUrl)) {
					mCurrentPlayVoiceUrl = vpushUrl;
					currentVoice = vitemInfo;
					// The previous downloader reference is replaced without a cancel. Its late
					// results are filtered by URL in onSucceed and onFailed.
					downloader = new VoiceDownloader();
					downloader.download(vpushUrl, downloadStateListener);
					if (LogUtil.LOGGABLE) {
						LogUtil.e(
								TAG,
								"clickStart- 开始下载试听文件！mCurrentPlayVoiceUrl= "
										+ mCurrentPlayVoiceUrl);
					}
				}
			}
		}

		@Override
		public void onClickStop(VoiceItemDataBean vitemInfo) {
			if (mediaPlayer != null) {
				if (LogUtil.LOGGABLE) {
					LogUtil.e(TAG, "clickStop- 暂停试听！mCurrentPlayVoiceUrl= "
							+ mCurrentPlayVoiceUrl);
				}
				mediaPlayer.pause();
			}
			voiceView.updatePlayState(3, mCurrentPlayVoiceUrl);
		}
	};
	
	/**
	 * 试听文件下载回调
	 */
	public VoiceDownloader.DownloadStateListener downloadStateListener = new VoiceDownloader.DownloadStateListener() {

		@Override
		public void onSucceed(String url, String resultFile) {
			// Plays only if the player still exists (release nulls it) and the result belongs to
			// the current audition.
			if (mediaPlayer != null && url.equals(mCurrentPlayVoiceUrl)) {
				if (LogUtil.LOGGABLE) {
					LogUtil.e(TAG,
							"MediaDownload.DownloadState- onSucceed！开始播放");
				}
				voiceView.updatePlayState(2, url);
				mediaPlayer.play(resultFile);
			} else {
				if (LogUtil.LOGGABLE) {
					LogUtil.e(TAG,
							"MediaDownload.DownloadState- onSucceed！不是当前点击试听，抛弃播放");
				}
			}
		}

		@Override
		public void onStartDownload(String url) {
			if (LogUtil.LOGGABLE) {
				LogUtil.e(TAG,
						"MediaDownload.DownloadState- onStartDownload， url= "
								+ url);
			}
			voiceView.updatePlayState(1, url);
		}

		@Override
		public void onFailed(String url, String error) {
			if (LogUtil.LOGGABLE) {
				LogUtil.e(TAG, "MediaDownload.DownloadState- onFailed， url= "
						+ url);
			}
			voiceView.showToast(JarUtils
					.getResources()
					.getString(
							R.string.nsdk_string_rg_voice_load_url_fail));
			voiceView.updatePlayState(0, url);
			// Clearing the URL only for the current audition lets the next click on it retry the
			// download.
			if (url != null && url.equals(mCurrentPlayVoiceUrl)) {
				mCurrentPlayVoiceUrl = null;
			}
		}
	};
	
	/**
	 * Handles the action menu of a voice item. The stats calls use "3" on the my-voice page and
	 * "1" elsewhere.
	 */
	public VoiceActionListener voiceItemListener = new VoiceActionListener() {

		@Override
		public void onClickShare(VoiceItemDataBean itemInfo) {
			LogUtil.e(TAG, "clickShared()");
			UserOpStat.getInstance().add(
					"3.12.1.3",
					voiceView
							.isMyVoicePage() ? "3"
							: "1", "4",
					null);
			if (!BitUtils.isNetworkConnected(getContext())) {
				voiceView
						.showToast(JarUtils
								.getResources()
								.getString(
										R.string.nsdk_voice_not_network));
				return;
			}
			// The share stat is recorded only after the network check passes; loadShareInfo then
			// shows loading if no share info is cached.
			String oemTag = VoiceShareHelper.getOemTag(itemInfo);
			UserOpStat.getInstance().add("3.12.3.3", oemTag,
					itemInfo.getId(), itemInfo.getShareUrl());
			loadShareInfo(itemInfo.getId());
		}

		@Override
		public void onClickReport(VoiceItemDataBean itemInfo) {
			UserOpStat.getInstance().add("3.12.3.4", itemInfo.getId(), "", "");
			voiceOperationListener.showReportDialog(itemInfo);
		}

		@Override
		public void onClickFeedback(VoiceItemDataBean itemInfo) {
			UserOpStat.getInstance().add(
					"3.12.2.4.6",
					itemInfo.getId(), "", "");
			Bundle bundle = new Bundle();
			bundle.putString("voice_id",
					itemInfo.getId());
			bundle.putString(
					"voice_name",
					itemInfo.getName());
			bundle.putString(
					"voice_image_url",
					itemInfo.getImageUrl());
			FrameworkAccount
					.openPage(22, bundle);
		}

		@Override
		public void onClickPublish(VoiceItemDataBean itemInfo, boolean isPublish) {
			LogUtil.e(TAG, "clickPublish");
			// Publishing opens the category dialog; unpublishing goes to the revoke confirmation
			// dialog.
			if (isPublish) {
				voiceOperationListener.showPublishDialog(itemInfo);
			} else {
				voiceRevokeListener.onRevoke(itemInfo);
			}
		}

		@Override
		public void onClickDelete(VoiceItemDataBean itemInfo, boolean isPublish) {
			LogUtil.e(TAG,
					"clickDel() : taskId =  " + itemInfo.getId());
			// The page argument is 3 on the my-voice page and 1 elsewhere, matching the stats
			// values.
			voiceView.deleteVoice(itemInfo.getId(), voiceView.isMyVoicePage()
					? 3 : 1);
		}

		@Override
		public void onClickDownload(String taskId) {
			LogUtil.e(TAG,
					"clickDownload() : taskId =  " + taskId);
			UserOpStat.getInstance().add(
					"3.12.1.3",
					voiceView
							.isMyVoicePage() ? "3"
							: "1",
					"1", null);
			// Download and resume both go through startNaviVoiceTask, so they get the same network
			// and Wi-Fi checks with source "navi".
			startNaviVoiceTask(taskId);
		}

		@Override
		public void onClickPause(String taskId) {
			LogUtil.e(TAG, "clickPause() : taskId =  " + taskId);
			getVoiceController().pauseTask(taskId);
		}

		@Override
		public void onClickResume(String taskId) {
			LogUtil.e(TAG, "clickResume() : taskId =  " + taskId);
			startNaviVoiceTask(taskId);
		}

		@Override
		public void onClickSwitch(String taskId) {
			LogUtil.e(TAG,
					"clickSwitchVoice() : taskId =  " + taskId);
			UserOpStat.getInstance().add(
					"3.12.1.3",
					voiceView
							.isMyVoicePage() ? "3"
							: "1",
					"2", null);
			// The loading is closed by handleSwitchEvent when event type 6 or 7 arrives.
			voiceView.showLoading("切换中...");
			getVoiceController().switchVoice(taskId);
		}
	};

	/**
	 * Every dialog is shown through taskQueue on the view's activity. The tip dialog gets
	 * voiceItemListener, so menu choices come back to its handlers.
	 */
	public VoiceOperationListener voiceOperationListener = new VoiceOperationListener() {
		@Override
		public void showOperationDialog(VoiceItemDataBean itemInfo, int type) {
			if (taskQueue != null) {
				taskQueue.showTipDialog(voiceView.getActivity(), itemInfo,
						voiceItemListener, type);
			}
		}

		@Override
		public void showReportDialog(VoiceItemDataBean itemInfo) {
			if (taskQueue != null) {
				taskQueue.showReportDialog(voiceView.getActivity(), voiceReportListener,
						itemInfo);
			}
		}

		@Override
		public void showPublishDialog(VoiceItemDataBean itemInfo) {
			if (taskQueue != null) {
				taskQueue.showCategoryDialog(voiceView.getActivity(), VoiceCategoryHelper.getCategories(),
						voiceRevokeListener, itemInfo);
			}
		}
	};

	public VoiceReportListener voiceReportListener = new VoiceReportListener() {

		@Override
		public void onReport(VoiceItemDataBean itemInfo, String reason) {
			// Both outcomes hide the loading and reload the list. They differ only in the stats
			// result value ("1" or "2") and the toast.
			voiceView.showLoading("举报中");
			VoiceHttpUtils.report(itemInfo, reason,
					new VoiceHttpUtils.VoiceHttpCallback() {

						@Override
						public void onSuccess(String errorMsg) {
							UserOpStat.getInstance().add(
									"3.12.3.5",
									itemInfo.getId(), "1", "");
							voiceView.hideLoading();
							voiceView.showToast("举报成功");
							voiceView.refreshData();

						}

						@Override
						public void onFailure(String errorMsg) {
							UserOpStat.getInstance().add(
									"3.12.3.5",
									itemInfo.getId(), "2", "");
							voiceView.hideLoading();
							voiceView.showToast("举报失败");
							voiceView.refreshData();
						}
					});
		}
	};

	/**
	 * Also passed to the category dialog, where status changes are sent to the server through
	 * updateStatus.
	 */
	public VoiceCategoryListener voiceRevokeListener = new VoiceCategoryListener() {

		@Override
		public void onStatusChanged(String id, int status) {
			VoiceHttpUtils.updateStatus(id, status);
		}

		@Override
		public void onRevoke(final VoiceItemDataBean info) {
			VoiceItemDataBean itemInfo = info;
			final BNMessageDialog dialog = new BNMessageDialog(voiceView.getActivity());
			dialog.setTitleText(null)
					.setMessage("您的语音包已被" + itemInfo.getDownloadNum() + "人下载，确认撤销打榜功能吗?")
					.setFirstBtnText("取消").setSecondBtnText("确认")
					.setOnSecondBtnClickListener(new BNBaseDialog.OnNaviClickListener() {

						@Override
						public void onClick() {
							VoiceHttpUtils.revoke(info.getId());
						}
					}).setOnFirstBtnClickListener(new BNBaseDialog.OnNaviClickListener() {

				@Override
				public void onClick() {
					UserOpStat.getInstance().add(
							"3.12.2.4.5",
							info.getId(), "2", "");
				}
			});
			dialog.show();
		}
	};
	
	public MessageCenter.MessageListener voiceUpdateListener = new MessageCenter.MessageListener() {

		@Override
		public void onMessage(Object e) {
			// instanceof already rejects null, so the null test adds nothing.
			if (e != null && e instanceof VoiceDownloadEvent) {
				VoiceDownloadEvent event = (VoiceDownloadEvent) e;
				handleVoiceDownEvent(event.taskId, event.eventType, event.param);
			}
		}
	};

	public MessageCenter.MessageListener voiceEventListener = new MessageCenter.MessageListener() {

		@Override
		public void onMessage(Object e) {
			if (e != null && e instanceof VoiceRefreshEvent) {
				VoiceRefreshEvent event = (VoiceRefreshEvent) e;
				// The list is reloaded for every refresh event. On failure the loading is also
				// hidden and an error toast is shown.
				VoiceBaseNormalPresenter.this.voiceView.refreshData();
				if (!event.success) {
					handleConfigError();
				}
			}
		}
	};
}
