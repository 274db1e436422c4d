/*
 * Static helpers for the motorbike module: three methods switch AppConfig module 2, getPlate reads
 * through the plate manager, and two methods build confirmation dialogs that send the user to a
 * system settings screen. Both dialog methods follow the same steps: they reject a null or
 * finishing activity, fill texts from the JarUtils resources, and wire the second button. They
 * then show the dialog inside a try and return it.
 */
package com.baidu.navisdk.module.motorbike;

import android.app.Activity;
import android.content.res.Resources;
import android.provider.Settings;

import com.baidu.navisdk.AppConfig;
import com.baidu.navisdk.R;
import com.baidu.navisdk.module.motorbike.logic.plate.MotorPlateManager;
import com.baidu.navisdk.ui.widget.BNDialog;
import com.baidu.navisdk.util.common.ActivityUtils;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;

public final class MotorUtil {
    public static void enableMotorModule() {
        AppConfig.enableModule(2);
    }

    public static void disableMotorModule() {
        AppConfig.disableModule(2);
    }

    public static void setMotorModuleEnabled(final boolean isEnabled) {
        AppConfig.setModuleEnabled(2, isEnabled);
    }

    /**
     * Goes through MotorPlateManager.getPlate, which first syncs plate data from the car owner
     * account and may rewrite the avoid-tolls preference.
     */
    public static String getPlate() {
        return MotorPlateManager.getManager().getPlate();
    }

    /**
     * 显示开启悬浮窗权限对话框
     */
    public static BNDialog showOverlayPermissonDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            // Callers get null here instead of a dialog, so they must null-check the result.
            return null;
        }
        final Resources resources = JarUtils.getResources();
        BNDialog dialog = new BNDialog(activity);
        dialog.setContentMessage(resources.getString(R.string.nsdk_string_rg_float_dialog_description));
        dialog.setFirstBtnText(resources.getString(R.string.nsdk_string_rg_float_dialog_cancle));
        dialog.setSecondBtnTextColorHighLight();
        dialog.setSecondBtnText(resources.getString(R.string.nsdk_string_rg_float_dialog_ok));
        dialog.setOnSecondBtnClickListener(new BNDialog.OnNaviClickListener() {

            @Override
            public void onClick() {
                AppConfig.openSettingsPage(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            }
        });
        try {
            // Checked again right before show because the activity can start finishing while the
            // dialog is built; if show still throws, the error is only logged and the unshown
            // dialog is returned.
            if (!activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            LogUtil.e("MotorUtil", "showOpenOverlyPermissonDialog dialog show failed because activity is NOT running!");
        }
        return dialog;
    }

    /**
     * 显示省俩电模式设置dialog
     */
    public static BNDialog showPowerSaveDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final Resources resources = JarUtils.getResources();
        BNDialog dialog = new BNDialog(activity);
        dialog.setContentMessage(resources.getString(R.string.nsdk_string_power_save_mode_dialog_content));
        dialog.setFirstBtnText(resources.getString(R.string.nsdk_string_power_save_mode_dialog_cancel));
        dialog.setSecondBtnTextColorHighLight();
        dialog.setSecondBtnText(resources.getString(R.string.nsdk_string_power_save_mode_dialog_ok));
        dialog.setOnSecondBtnClickListener(new BNDialog.OnNaviClickListener() {

            @Override
            public void onClick() {
                // Uses the captured activity, so the click acts on the same activity that showed
                // the dialog.
                ActivityUtils.startWriteSettingsActivity(activity, 0x1005);
            }
        });
        try {
            if (!activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            LogUtil.e("MotorUtil", "showRequestWriteSettingDialog dialog show failed because activity is NOT running!");
        }
        return dialog;
    }

}
