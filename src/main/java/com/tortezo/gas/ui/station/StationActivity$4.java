package com.tortezo.gas.ui.station;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Logs the traffic_limit_info string for message 1002 when obj is set. The cast assumes obj is a
 * Bundle. Other messages are ignored.
 */
public class StationActivity$4 extends Handler {

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1002:
                if (msg.obj != null) {
                    Bundle bundle = (Bundle) msg.obj;
                    Log.d("OnSdkDemo", "info = "
                            + bundle.getString("traffic_limit_info"));
                }
                break;
            default:
                break;
        }
    }
}
