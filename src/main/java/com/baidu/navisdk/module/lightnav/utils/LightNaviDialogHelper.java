/*
 * Shows and hides one share-request progress dialog for the light navigation page through the
 * shared instance from getInstance. showProgressDialog builds the dialog on first need and reuses
 * it afterwards. dismissProgressDialog hides it and always clears the reference, so the next show
 * builds a new dialog for the current activity.
 */
package com.baidu.navisdk.module.lightnav.utils;

import android.app.Activity;

import com.baidu.navisdk.ui.widget.BNCommonProgressDialog;
import com.baidu.navisdk.util.common.LogUtil;

/**
 * Holds one progress dialog tied to the Activity most recently passed to getInstance.
 */
public class LightNaviDialogHelper {

    public static volatile LightNaviDialogHelper instance;

    public BNCommonProgressDialog progressDialog;

    public Activity activity;

    public boolean loading = false;

    public LightNaviDialogHelper(Activity activity) {
        this.activity = activity;

    }

    /**
     * No locking. Once instance exists, a different non-null activity replaces the held one and
     * the dialog built for the previous activity is dropped.
     */
    public static LightNaviDialogHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new LightNaviDialogHelper(activity);
        } else if (activity != null && instance.activity != activity) {
            instance.dismissProgressDialog();
            instance.activity = activity;
        }
        return instance;
    }

    public void dismissProgressDialog() {
        try {
            // Dismisses only while the activity is still running and the dialog is showing; an
            // exception from dismiss is logged and swallowed.
            if (activity != null && !activity.isFinishing() && progressDialog != null&&progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtil.e("LightNaviDialogHelper", e.toString());
        }
        // Cleared even when dismiss was skipped or threw, so the next showProgressDialog creates a
        // fresh dialog.
        progressDialog = null;
    }

    public BNCommonProgressDialog showProgressDialog() {
        // Returns null without an activity; otherwise it returns the dialog even when show was
        // skipped because the activity is finishing.
        if (activity == null) return null;
        try {
            if (progressDialog == null) {
                progressDialog = new BNCommonProgressDialog(activity);
            }
            if (activity != null && !activity.isFinishing() && progressDialog != null) {
                progressDialog.setMessage("分享请求中...");
                progressDialog.show();
            }
        } catch (Exception e) {
            LogUtil.e("LightNaviDialogHelper", e.toString());
        }
        return progressDialog;
    }
}
