package com.pgyersdk.report;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the SDK's statistics upload, which is not in this program (its server is out of
 * reach). The launch report hands on to it; no code here queues statistics, so it only logs.
 */
public final class StatsSender {
    private StatsSender() {
    }

    public static void send(Context context) {
        Log.d("PgyerSDK", "stats: nothing queued to send");
    }
}
