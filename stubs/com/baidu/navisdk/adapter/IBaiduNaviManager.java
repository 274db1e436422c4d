package com.baidu.navisdk.adapter;

import android.content.Context;

/**
 * Stand-in for the navigation engine's manager (engine not rebuilt; see BaiduNaviManagerFactory):
 * init reports start and success to the listener at once and the manager counts as initialised
 * from then on.
 */
public interface IBaiduNaviManager {

    interface INaviInitListener {
        void initStart();

        void initSuccess();

        void initFailed(int errorCode);

        void onAuthResult(int code, String msg);
    }

    boolean isInited();

    void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener);
}
