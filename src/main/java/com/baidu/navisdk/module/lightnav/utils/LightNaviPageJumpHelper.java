/*
 * Forwards page-jump requests to a single LightNaviListener through a lazily created shared
 * instance. getInstance uses double-checked locking on the volatile field. Whoever sets the public
 * listener field receives each onPageJump call, and calls made while it is null are dropped.
 */
package com.baidu.navisdk.module.lightnav.utils;

import android.os.Bundle;

import com.baidu.navisdk.module.lightnav.listener.LightNaviListener;
import com.baidu.navisdk.util.common.LogUtil;

public class LightNaviPageJumpHelper {

    public static LightNaviPageJumpHelper getInstance() {
        if (instance == null) {
            synchronized (LightNaviPageJumpHelper.class) {
                if (instance == null) {
                    instance = new LightNaviPageJumpHelper();
                }
            }
        }
        return instance;
    }

    public static volatile LightNaviPageJumpHelper instance;

    public LightNaviListener listener;

    public void onPageJump(int type, Bundle bundle) {
        if (LogUtil.LOGGABLE) {
            LogUtil.e("LightNaviPageJumpHelper", "onPageJump type =" + type + ",mLightNaviListener = " + listener);
        }
        if (listener != null) {
            listener.onPageJump(type, bundle);
        }
    }
}
