/*
 * Listens for the navigation SDK's initialisation. On success it has HomeFragment start
 * text-to-speech, while start, authorisation and failure results are ignored.
 */
package com.tortezo.gas.ui.main.home;

import com.baidu.navisdk.adapter.IBaiduNaviManager;

public class NaviInitCallback implements IBaiduNaviManager.INaviInitListener {
    public final HomeFragment fragment;

    public NaviInitCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initSuccess() {
        HomeFragment.initNavi(fragment);
    }

    @Override
    public void initStart() {

    }

    @Override
    public void onAuthResult(int i, String s) {

    }

    @Override
    public void initFailed(int i) {

    }
}
