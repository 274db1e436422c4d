package com.baidu.navisdk.ui.widget;

import android.app.Activity;

import com.baidu.navisdk.util.common.DeviceInfo;

/** The factory-mode dialog: tells that factory mode is on, with the device's CUID. */
public class BNDebugModelDialog extends BNDialog {
    public BNDebugModelDialog(Activity activity) {
        super(activity);
        setContentMessage("工程模式已打开\nCUID:" + DeviceInfo.getCuid());
        setFirstBtnText(null);
        setSecondBtnText("关闭");
    }
}
