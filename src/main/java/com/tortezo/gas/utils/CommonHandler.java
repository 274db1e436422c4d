/*
 * Handler subclass whose handleMessage ignores every message. It also declares an empty
 * MessageHandler interface.
 */
package com.tortezo.gas.utils;

import android.os.Handler;
import android.os.Message;

public class CommonHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
    }

    public interface MessageHandler {
    }
}
