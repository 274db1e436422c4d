/*
 * Reads the default display's pixel size into static fields and scales heights in proportion to
 * it. getInstance builds the singleton only once, so later contexts are ignored, while each direct
 * construction overwrites the static sizes.
 */
package com.tortezo.gas.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtil {

    public static ScreenUtil instance;

    //获取设备宽高
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    public ScreenUtil(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static ScreenUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtil(context);
        }
        return instance;
    }

    //计算缩放比例适配高度
    public int scaleHeight(int height) {
        // The math is integer and truncating: with screenHeight 2000, scaleHeight(821) gives 821 *
        // 2000 / 1642 = 1000.
        return height * ScreenUtil.screenHeight / 1642;
    }
}
