/*
 * Receives route-planning messages on the main looper from HomeFragment.planRoute. For message
 * 1002 it adds a new HomeRouteResultFragment into fragment_content_home and stores it on the home
 * fragment; other messages are ignored.
 */
package com.tortezo.gas.ui.main.home;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tortezo.gas.R;
import com.tortezo.gas.ui.navigation.HomeRouteResultFragment;

public class RouteResultHandler extends Handler {
    public final HomeFragment fragment;

    public RouteResultHandler(HomeFragment fragment, Looper mainLooper) {
        super(mainLooper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 1002: the planned route is ready to be shown
        if (msg.what == 1002) {
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragment.routeResultFragment = new HomeRouteResultFragment();
            fragmentTransaction.add(R.id.fragment_content_home, fragment.routeResultFragment, "HomeRouteResult");
            // After the activity has saved its state, the transaction is built but not committed,
            // so no commit-after-save exception is thrown and no result screen appears.
            if (!fragmentManager.isStateSaved()) {
                fragmentTransaction.commit();
            }
        }
    }
}
