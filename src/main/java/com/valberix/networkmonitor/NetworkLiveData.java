/*
 * Keeps the device's current network kind as LiveData. While it has active observers, it listens
 * for connectivity broadcasts, and on each one it works out the kind from the active network and
 * sets that as the value.
 */
package com.valberix.networkmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

/**
 * The device's network kind, updated on every connectivity change while someone observes it.
 * instance is the shared one that the screens create once and observe.
 */
public class NetworkLiveData extends LiveData<NetType> {
    public static NetworkLiveData instance;

    private final Context context;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setValue(current());
        }
    };

    public NetworkLiveData(Context context) {
        // The application context outlives any screen, so the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    @Override
    protected void onActive() {
        // The receiver is registered when an observer becomes active and unregistered in
        // onInactive, so the two calls must stay paired.
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onInactive() {
        context.unregisterReceiver(receiver);
    }

    private NetType current() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No connectivity service, no active network, or a network not yet connected all give
        // NOME.
        if (info == null || !info.isConnected()) {
            return NetType.NOME;
        }
        // Any connected type other than Wi-Fi, not only cellular, counts as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }
}
