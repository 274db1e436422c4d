/*
 * Helpers for truck navigation: two near-identical builders show a confirm dialog whose second
 * button opens a system settings screen, a plate lookup delegates to TruckPlateManager, and
 * formatDistance turns a raw distance into a kilometre string with at most one decimal, relying on
 * roundToKilometers for the rounding.
 */
package com.baidu.navisdk.module.trucknavi;

import android.app.Activity;
import android.content.res.Resources;
import android.provider.Settings;

import com.baidu.navisdk.AppConfig;
import com.baidu.navisdk.R;
import com.baidu.navisdk.module.trucknavi.logic.plate.TruckPlateManager;
import com.baidu.navisdk.ui.widget.BNDialog;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.common.ActivityUtils;
import com.baidu.navisdk.util.jar.JarUtils;

import java.text.DecimalFormat;

public final class TruckUtil {
    /**
     * 展示请求开启悬浮窗权限的弹窗
     */
    public static BNDialog showOverlayPermissionDialog(final Activity activity) {
        // Returns null rather than a dialog when there is no live activity to attach it to.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final BNDialog hdDlg = new BNDialog(activity);
        // Texts come from the SDK's own resources via JarUtils, not from the activity.
        Resources resources = JarUtils.getResources();
        hdDlg.setContentMessage(resources.getString(R.string.nsdk_string_rg_float_dialog_description));
        hdDlg.setFirstBtnText(resources.getString(R.string.nsdk_string_rg_float_dialog_cancle));
        hdDlg.setSecondBtnTextColorHighLight();
        hdDlg.setSecondBtnText(resources.getString(R.string.nsdk_string_rg_float_dialog_ok));
        hdDlg.setOnSecondBtnClickListener(new BNDialog.OnNaviClickListener() {
            @Override
            public void onClick() {
                AppConfig.startSettingsAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            }
        });
        try {
            // Rechecks finishing just before show and catches its exceptions, so a dialog object
            // is still returned even when it was never shown.
            if (!activity.isFinishing()) {
                hdDlg.show();
            }
        } catch (Exception e) {
            LogUtil.e("TruckUtil", "showOpenOverlyPermissonDialog dialog show failed because activity is NOT running!");
        }
        return hdDlg;
    }

    /**
     * 展示开启修改系统设置的 弹窗
     */
    public static BNDialog showWriteSettingDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final BNDialog hdDlg = new BNDialog(activity);
        Resources resources = JarUtils.getResources();
        hdDlg.setContentMessage(resources.getString(R.string.nsdk_string_power_save_mode_dialog_content));
        hdDlg.setFirstBtnText(resources.getString(R.string.nsdk_string_power_save_mode_dialog_cancel));
        hdDlg.setSecondBtnTextColorHighLight();
        hdDlg.setSecondBtnText(resources.getString(R.string.nsdk_string_power_save_mode_dialog_ok));
        hdDlg.setOnSecondBtnClickListener(new BNDialog.OnNaviClickListener() {

            @Override
            public void onClick() {
                // Passes the activity and a fixed request code to ActivityUtils instead of going
                // through AppConfig as the overlay dialog does.
                ActivityUtils.openWriteSettings(activity, 4101);
            }
        });
        try {
            if (!activity.isFinishing()) {
                hdDlg.show();
            }
        } catch (Exception e) {
            LogUtil.e("TruckUtil", "showRequestWriteSettingDialog dialog show failed because activity is NOT running!");
        }
        return hdDlg;
    }

    /**
     * 获取车牌号
     */
    public static String getPlateNumber() {
        return TruckPlateManager.getInstance().getPlateNumber();
    }

    public static void triggerNaviAction() {
        AppConfig.triggerAction(3);
    }

    /**
     * 千米数字显示保留一位小数
     */
    public static String formatDistance(float lRemainDist) {
        // Example: 12345 becomes 12.3 and 1000 becomes 1.0; the pattern 0.# then prints 12.3 and
        // 1, dropping a zero tenth.
        double dist = roundToKilometers(lRemainDist);
        DecimalFormat df = new DecimalFormat("0.#");
        String value = df.format(dist);
        // The cleanup only runs when a dot appears after the first character; since 0.# never
        // emits a trailing zero, the two replacements leave such strings unchanged.
        if (value.indexOf(".") > 0) {
            value = value.replaceAll("0+?$", "");//去掉后面无用的零
            value = value.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        return value;
    }

    /**
     * 保留1位小数点的数字
     */
    public static float roundToKilometers(float lRemainDist) {
        // Divides by 100, rounds to the nearest integer, then divides by 10, giving tenths of a
        // thousand: 12345 gives 123.45, rounded to 123, returned as 12.3; 950 gives 9.5, rounded
        // up to 10, returned as 1.0.
        return (float) Math.round(lRemainDist / 100) / 10;
    }

}
