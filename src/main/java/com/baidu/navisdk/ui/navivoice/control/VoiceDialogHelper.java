/*
 * Builds and shows two reusable dialogs for a voice item: an action dialog whose buttons depend on
 * the caller's source code and the item's state, and a list dialog used both for choosing a
 * publish category and for choosing a report reason. Each dialog is created on first use with the
 * activity given then, and is kept in a public field and reused until clear() drops it. Each show
 * call returns early while its dialog is already on screen, and calls show() only for a non-null
 * activity that is not finishing. Clicks go to the listener passed to that call, and the action
 * dialog dismisses itself after an action it handles.
 */
package com.baidu.navisdk.ui.navivoice.control;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.navisdk.ui.navivoice.listener.VoiceActionListener;
import com.baidu.navisdk.ui.navivoice.listener.VoiceCategoryListener;
import com.baidu.navisdk.ui.navivoice.listener.VoiceReportListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceItemDataBean;
import com.baidu.navisdk.ui.navivoice.model.VoiceUserTypeBean;
import com.baidu.navisdk.ui.navivoice.widget.VoiceActionDialog;
import com.baidu.navisdk.ui.navivoice.widget.VoiceActionDialog.VoiceDialogAction;
import com.baidu.navisdk.ui.navivoice.widget.VoiceListDialog;
import com.baidu.navisdk.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音dialog帮助类
 */
public class VoiceDialogHelper {

    public VoiceListDialog listDialog;
    public VoiceActionDialog tipDialog;

    /**
     * Static, so the last chosen category name is shared by every helper instance; only the
     * category dialog's click handler writes it.
     */
    public static String selectedCategory;

    public void showTipDialog(Activity activity, final VoiceItemDataBean dataBean, final
            VoiceActionListener listener, int source) {
        // dataBean must be non-null, since it is dereferenced here before any check.
        final String voiceId = dataBean.getId();
        if (LogUtil.LOGGABLE) {
            LogUtil.e("voice_pageVoiceTipDialogHelper",
                    "showDialog(), dataBean = " + dataBean + " listener = " + listener +
                            " showType = "
                            + source);
        }
        // Built once with the first activity and reused after that; only clear() makes a later
        // call build a new one.
        if (tipDialog == null) {// 为null,创建dialog
            tipDialog = new VoiceActionDialog((activity));
        }
        // A dialog already on screen is left untouched, so a second call does not rebuild its
        // actions.
        if (tipDialog.isShowing()) {
            return;
        }
        // Items without an id, and the "putonghua99" voice, never get an action dialog.
        if (voiceId == null || TextUtils.equals(voiceId, "putonghua99")) {
            return;
        }
        // Only download status 0, 4 or 6 leads to a dialog; any other status returns without
        // showing anything.
        int downloadState = dataBean.getDownload().getStatus();
        if (downloadState == 0 || downloadState == 4 || downloadState == 6) {
            ArrayList<VoiceDialogAction> items = new ArrayList<>();
            addDialogActions(items, source, dataBean);
            tipDialog.setData(dataBean);
            // The reused dialog is cleared before the new actions are added, so buttons from the
            // previous item do not remain.
            tipDialog.clearActions();
            for (int i = 0; i < items.size(); i++) {
                tipDialog.addAction(items.get(i));
            }
            // The listener is replaced on every show, so clicks act on this call's dataBean and
            // listener.
            tipDialog.setOnActionClickListener(new VoiceActionDialog.ActionListener() {
                @Override
                public void onActionClick(VoiceDialogAction dialogAction) {
                    // With no listener the click returns before dismissTipDialog, so the dialog
                    // stays open.
                    if (listener == null) {
                        return;
                    }
                    switch (dialogAction) {
                        case SHARE:
                            listener.onClickShare(dataBean);
                            break;
                        case PUBLISH:
                            listener.onClickPublish(dataBean, true);
                            break;
                        case DEL:
                            // DEL and DEL_NET both call onClickDelete; the flag is false here and
                            // true for DEL_NET.
                            listener.onClickDelete(dataBean,false);
                            break;
                        case EDIT:
                            listener.onClickEdit(dataBean);
                            break;
                        case REPORT:
                            listener.onClickReport(dataBean);
                            break;
                        case DEL_NET:
                            listener.onClickDelete(dataBean,true);
                            break;
                        case PUBLISH_CANCEL:
                            listener.onClickPublish(dataBean, false);
                            break;
                        default:
                            break;
                    }
                    // Reached for every action when a listener exists, including values that fall
                    // to default.
                    dismissTipDialog();
                }
            });
            // For a null or finishing activity the data and actions are still set, but the dialog
            // is not shown.
            if (!tipDialog.isShowing() && activity != null && !activity.isFinishing()) {
                tipDialog.show();
            }
        }
    }

    public void dismissListDialog() {
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.dismiss();
        }
    }

    /**
     * Actions are added in a fixed order: SHARE, EDIT, PUBLISH_CANCEL or PUBLISH, DEL_NET, REPORT,
     * DEL. Example: source 0, produce status 4, isPublished 0 gives SHARE, EDIT, PUBLISH, DEL_NET;
     * source 1, a non-VIP item, produce status 4, downloaded, gives SHARE, REPORT, DEL.
     */
    private void addDialogActions(List<VoiceDialogAction> items, int source,
                                  VoiceItemDataBean dataBean) {
        if (items == null || dataBean == null) {
            return;
        }
        // SHARE is offered for every source except 3, once the produce status is 4.
        if (source != 3 && (dataBean.getProduceStatus() == 4)) {
            items.add(VoiceDialogAction.SHARE);
        }
        // Only source 0 gets EDIT, the publish toggle and DEL_NET.
        if (source == 0) {
            // EDIT is hidden when isPublished is 1 or 2.
            if (dataBean.getIsPublished() != 1 && dataBean.getIsPublished() != 2) {
                items.add(VoiceDialogAction.EDIT);
            }
            if (dataBean.getProduceStatus() == 4) {
                // isPublished 1 gives PUBLISH_CANCEL, 0 or 3 gives PUBLISH, and 2 or any other
                // value gives neither.
                if (dataBean.getIsPublished() == 1) {
                    items.add(VoiceDialogAction.PUBLISH_CANCEL);
                } else if (dataBean.getIsPublished() == 0 ||
                        dataBean.getIsPublished() == 3) {
                    items.add(VoiceDialogAction.PUBLISH);
                }
            }
            items.add(VoiceDialogAction.DEL_NET);
        }
        if (source == 1 && !dataBean.isVip()) {
            items.add(VoiceDialogAction.REPORT);
        }
        // The local DEL is offered only outside source 0, which gets DEL_NET instead.
        if (CurrentVoiceHolder.getInstance().isDownloaded(dataBean.getId()) && source != 0) {
            items.add(VoiceDialogAction.DEL);
        }

    }

    /**
     * Does nothing when the tip dialog was never built or is already hidden.
     */
    public void dismissTipDialog() {
        LogUtil.e("voice_pageVoiceTipDialogHelper",
                "dismissNormalDialog() ");
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /** Drops the dialogs, so that the next ones are built for the activity then given. */
    public void clear() {
        tipDialog = null;
        listDialog = null;
    }

    /**
     * On a click with a listener, both data and categories are read, so they must be non-null
     * then; with null categories the list is empty and no item can be clicked.
     */
    public void showCategoryDialog(Activity activity,
                                   final List<VoiceUserTypeBean> categories,
                                   final VoiceCategoryListener categoryListener,
                                   final VoiceItemDataBean data) {
        if (listDialog == null) {// 为null,创建dialog
            listDialog = new VoiceListDialog(activity);
        }
        if (listDialog.isShowing()) {
            return;
        }
        listDialog.setTitle("要发布到哪个类别");
        listDialog.setTitleTextSize(18.0F);
        listDialog.setButtonText("发布语音");
        // Index i of names matches index i of categories, which the click handler relies on to map
        // a tapped position back to a category id.
        final List<String> names = new ArrayList<>();
        if (categories != null) {
            for (VoiceUserTypeBean type : categories) {
                names.add(type.getName());
            }
        }
        listDialog.setShowButton(true);
        listDialog.setItems(names);
        // The list dialog is shared with the report dialog, so the title, button and items are all
        // reset on each show.
        listDialog.notifyItemsChanged();
        listDialog.setOnItemClickListener(new VoiceListDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // selectedCategory is updated even when no listener is set.
                selectedCategory = names.get(position);
                if (categoryListener != null) {
                    categoryListener.onStatusChanged(data.getId(), categories.get(position).getId());
                }
            }
        });
        if (!listDialog.isShowing() && activity != null && !activity.isFinishing()) {
            listDialog.show();
        }
    }

    /**
     * Uses the same listDialog as the category dialog, so while one of them is showing the other
     * cannot open.
     */
    public void showReportDialog(Activity activity, final VoiceReportListener listener,
                                 final VoiceItemDataBean data) {
        if (listDialog == null) {// 为null,创建dialog
            listDialog = new VoiceListDialog(activity);
        }
        if (listDialog.isShowing()) {
            return;
        }
        // The dialog is built before this check, so a call with null data still leaves a list
        // dialog created for this activity.
        if (data == null) {
            return;
        }
        listDialog.setTitle("请选择您举报的原因");
        listDialog.setTitleTextSize(20.0F);
        listDialog.setButtonText("举报");
        final List<String> reasons = new ArrayList<>();
        reasons.add("标题");
        reasons.add("图片");
        reasons.add("其他");
        // The button text is set but the button is hidden; a reason is chosen by tapping it.
        listDialog.setShowButton(false);
        listDialog.setItems(reasons);
        listDialog.notifyItemsChanged();
        listDialog.setOnItemClickListener(new VoiceListDialog.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions outside the three reasons are ignored.
                if (listener != null && position >= 0 && position < reasons.size()) {
                    listener.onReport(data, reasons.get(position));
                }
            }
        });
        if (!listDialog.isShowing() && activity != null && !activity.isFinishing()) {
            listDialog.show();
        }
    }
}
