package com.baidu.navisdk.util.drivertool;

import android.app.Dialog;

/** The driver test tool: it keeps the factory-mode dialog that is open. */
public class DriverToolManager {
    private static final DriverToolManager INSTANCE = new DriverToolManager();

    public Dialog debugDialog;

    public static DriverToolManager getInstance() {
        return INSTANCE;
    }

    public void setDebugDialog(Dialog dialog) {
        debugDialog = dialog;
    }
}
